/*
 * Maps the cost-closing table to a MyBatis-Plus entity, binding each field to its column with
 * @TableField; equality also compares BaseEntity's fields through callSuper.
 */
package com.lorlalio.business.procost.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 成本关账: one row a closing bill, under its org and the org above it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_procost_cost_close")
public class CostCloseEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The column names are written out, so renaming a field does not change the column it maps to.
     */
    @TableField("bill_code")
    private String billCode;
    @TableField("bill_state")
    private Integer billState;
    @TableField("org_id")
    private Long orgId;
    @TableField("parent_org_id")
    private Long parentOrgId;
    @TableField("project_name")
    private String projectName;
}
