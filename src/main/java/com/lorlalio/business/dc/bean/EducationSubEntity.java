/*
 * MyBatis-Plus entity mapping ejc_ztpchr_education_sub. EmpInfoEntity and EmpPoolEntity list these
 * rows through the educationSubService bean.
 */
package com.lorlalio.business.dc.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 教育经历：人员单据（pid）的子表行
 */
@Data
@TableName("ejc_ztpchr_education_sub")
public class EducationSubEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;
}
