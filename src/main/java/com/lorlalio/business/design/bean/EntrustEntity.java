/*
 * MyBatis-Plus entity for table ejc_design_entrust, one design entrustment per row. It records the
 * owning organization and project as id-plus-name pairs, along with the people and design stage as
 * plain text.
 */
package com.lorlalio.business.design.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 设计委托
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_design_entrust")
public class EntrustEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Integer bill state, so null is possible and distinct from any numeric state.
     */
    @TableField("bill_state")
    private Integer billState;

    @TableField("code")
    private String code;

    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    @TableField("parent_org_id")
    private Long parentOrgId;

    @TableField("parent_org_name")
    private String parentOrgName;

    @TableField("project_id")
    private Long projectId;

    @TableField("project_name")
    private String projectName;

    @TableField("entrust_name")
    private String entrustName;

    @TableField("design_name")
    private String designName;

    /**
     * The duty, employee and design names are free text with no id columns beside them, so they
     * cannot be joined back to user records.
     */
    @TableField("duty_name")
    private String dutyName;

    @TableField("employee_name")
    private String employeeName;

    /**
     * Stage is stored as free text rather than a code.
     */
    @TableField("design_stage")
    private String designStage;
}
