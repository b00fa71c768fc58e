/*
 * Maps one row of ejc_profillreport_waste_materials through MyBatis-Plus, each field bound by
 * @TableField to its snake_case column. Lombok generates the accessors, and equals and hashCode
 * include the inherited BaseEntity fields.
 */
package com.lorlalio.business.profillreport.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 废旧物资: a project's waste materials report.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_profillreport_waste_materials")
public class WasteMaterialsEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    /**
     * The project id and name are written separately, so a change to one must be mirrored in the
     * other.
     */
    @TableField("project_id")
    private Long projectId;

    @TableField("project_name")
    private String projectName;

}
