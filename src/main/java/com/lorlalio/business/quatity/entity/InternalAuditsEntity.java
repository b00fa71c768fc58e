/*
 * Maps one row of ejc_quality_internal_audits onto a MyBatis-Plus entity extending BaseEntity,
 * holding an audit type, report and plan values each paired with a name, an upload date, and
 * owning and parent organisation ids and names.
 */
package com.lorlalio.business.quatity.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.sql.Date;

/**
 * Equality includes BaseEntity's fields, and the all-args constructor follows field declaration
 * order.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
@TableName("ejc_quality_internal_audits")
public class InternalAuditsEntity extends BaseEntity {

    @TableField(value = "type")
    private String type;

    @TableField(value = "audit_reports_name")
    private String auditReportsName;

    @TableField(value = "audit_reports")
    private String auditReports;

    @TableField(value = "audit_plan_name")
    private String auditPlanName;

    @TableField(value = "audit_plan")
    private String auditPlan;

    /**
     * Written to JSON as yyyy-MM-dd in the GMT+8 zone, with no time part.
     */
    @TableField(value = "upload_time")
    @JsonFormat(pattern="yyyy-MM-dd",timezone="GMT+8")
    private Date uploadTime;

    @TableField(value = "org_id")
    private Long orgId;

    @TableField(value = "org_name")
    private String orgName;

    @TableField(value = "parent_org_id")
    private Long parentOrgId;

    @TableField(value = "parent_org_name")
    private String parentOrgName;
}
