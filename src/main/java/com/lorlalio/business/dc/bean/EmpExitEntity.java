/*
 * MyBatis-Plus entity for ejc_ztpchr_emp_exit. Beyond BaseEntity's fields, it carries only the
 * bill code, bill state, ID number and name.
 */
package com.lorlalio.business.dc.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 人员退场单据
 */
@Data
@TableName("ejc_ztpchr_emp_exit")
public class EmpExitEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private String idNo;

    private String name;
}
