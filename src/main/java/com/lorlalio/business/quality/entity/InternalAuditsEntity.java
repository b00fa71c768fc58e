/*
 * Maps one row of table ejc_quality_internal_audits through MyBatis-Plus, adding type, audit
 * report and plan columns, an upload date and organisation fields to BaseEntity's fields. Lombok
 * generates accessors, both constructors and equals/hashCode that include the BaseEntity fields.
 */
package com.lorlalio.business.quality.entity;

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
 * @ClassName: InternalAuditsEntity
 * @Description: 内审管理
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_quality_internal_audits")
public class InternalAuditsEntity extends BaseEntity {

    @TableField(value = "create_user_name")
    private String createUserName;

    @TableField(value = "update_user_name")
    private String updateUserName;

    @TableField(value = "type")
    private String type;

    @TableField(value = "audit_reports_name")
    private String auditReportsName;

    @TableField(value = "audit_reports")
    private String auditReports;

    @TableField(value = "audit_plan_name")
    private String auditPlanName;

    @TableField(value="audit_plan")
    private String auditPlan;

    /**
     * Typed as java.sql.Date, which is imported in place of java.util.Date, and Jackson reads and
     * writes it only as yyyy-MM-dd in GMT+8, so JSON carries no time of day.
     */
    @TableField(value="upload_time")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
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
