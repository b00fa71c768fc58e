/*
 * Maps one row of the ejc_profillreport_measurement table through MyBatis-Plus, each field bound
 * by @TableField to its snake_case column. Lombok generates the accessors, and because callSuper
 * is true, equals and hashCode also compare the fields inherited from BaseEntity.
 */
package com.lorlalio.business.profillreport.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 测量: a project's measurement report.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_profillreport_measurement")
public class MeasurementEntity extends BaseEntity {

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
     * The project is stored as both id and name, and nothing in this class keeps the two in step.
     */
    @TableField("project_id")
    private Long projectId;

    @TableField("project_name")
    private String projectName;

}
