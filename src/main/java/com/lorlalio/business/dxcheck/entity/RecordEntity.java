/*
 * Maps one row of the ejc_dxcheck_record table to a Java object for MyBatis-Plus, each field bound
 * to its column by @TableField, with further common columns inherited from BaseEntity. Lombok
 * generates the accessors, builder, constructors and equality, so the class holds only state and
 * no logic. Jackson reads the annotation on the modification time when the object is turned into
 * JSON.
 */
package com.lorlalio.business.dxcheck.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * Builder needs an all-args constructor, which Lombok does not generate once NoArgsConstructor is
 * present, so both are declared; the no-args one lets mappers create an empty object and fill it
 * through setters.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@TableName(value = "ejc_dxcheck_record")
public class RecordEntity extends BaseEntity {

    @TableField(value = "create_user_id")
    private Long createUserId;

    @TableField(value = "create_user_name")
    private String createUserName;

    @TableField(value = "org_id")
    private Long orgId;

    @TableField(value = "org_code")
    private String orgCode;

    @TableField(value = "org_name")
    private String orgName;

    @TableField(value = "parent_org_id")
    private Long parentOrgId;

    @TableField(value = "parent_org_code")
    private String parentOrgCode;

    @TableField(value = "parent_org_name")
    private String parentOrgName;

    @TableField(value = "bill_code")
    private String billCode;

    @TableField(value = "bill_state")
    private Integer billState;

    @TableField(value = "org_type")
    private Integer orgType;

    @TableField(value = "assessment_unit_id")
    private String assessmentUnitId;

    @TableField(value = "assessment_unit_code")
    private String assessmentUnitCode;

    @TableField(value = "assessment_unit_name")
    private String assessmentUnitName;

    @TableField(value = "assessment_unit_short_name")
    private String assessmentUnitShortName;

    @TableField(value = "assessment_event_type")
    private String assessmentEventType;

    @TableField(value = "assessment_content")
    private String assessmentContent;

    /**
     * Stored as a String, unlike the Long createUserId, so the two identifiers cannot be compared
     * or swapped without conversion.
     */
    @TableField(value = "assessor_id")
    private String assessorId;

    @TableField(value = "assessor_job_num")
    private String assessorJobNum;

    @TableField(value = "assessor_name")
    private String assessorName;

    @TableField(value = "modifier_job_num")
    private String modifierJobNum;

    @TableField(value = "modifier_name")
    private String modifierName;

    /**
     * Affects only JSON, not the database column: dates are written and read as text with second
     * precision in a fixed UTC+8 zone, whatever the server's default zone.
     */
    @TableField(value = "modification_time")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date modificationTime;

    @TableField(value = "state")
    private Integer state;

    /**
     * Bound to its own column statee, separate from state above; setting one never changes the
     * other.
     */
    @TableField(value = "statee")
    private Integer statee;

    @TableField(value = "batch_assessment_code")
    private String batchAssessmentCode;

    @TableField(value = "approve_user_info")
    private String approveUserInfo;

    @TableField(value = "approve_user_code")
    private String approveUserCode;

    @TableField(value = "approve_user_name")
    private String approveUserName;

    @TableField(value = "professional_group")
    private String professionalGroup;

    @TableField(value = "professional_group_members")
    private String professionalGroupMembers;

    @TableField(value = "evaluation_group")
    private String evaluationGroup;

    @TableField(value = "evaluation_group_members")
    private String evaluationGroupMembers;

    @TableField(value = "evaluation_group_name")
    private String evaluationGroupName;

    @TableField(value = "evaluation_group_leader_id")
    private String evaluationGroupLeaderId;

    @TableField(value = "evaluation_group_leader_name")
    private String evaluationGroupLeaderName;
}
