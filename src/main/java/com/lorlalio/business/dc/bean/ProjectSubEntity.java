/*
 * MyBatis-Plus entity for the ejc_ztpchr_project_sub table, carrying a pid and an isAddBySystem
 * origin flag on top of the fields BaseEntity supplies.
 */
package com.lorlalio.business.dc.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 进场信息：人员单据（pid）的子表行
 */
@Data
@TableName("ejc_ztpchr_project_sub")
public class ProjectSubEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;

    /** 1 人员信息上新增、2 从人员池带入 */
    private Integer isAddBySystem;
}
