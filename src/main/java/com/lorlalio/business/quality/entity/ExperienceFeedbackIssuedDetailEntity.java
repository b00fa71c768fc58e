/*
 * MyBatis-Plus entity for one row of table ejc_quality_experience_feedback_issued_detail, with
 * each field bound to a column by its @TableField name. Lombok generates the accessors, equality
 * and both constructors. Jackson writes the two Date fields as "yyyy-MM-dd HH:mm:ss" strings in
 * GMT+8 and reads them back in that form. The Long issuedId column holds the id of the
 * feedback-and-issue record this detail belongs to, and orgId/parentOrgId carry organisation ids
 * beside their display names.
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

import java.util.Date;

/**
 * callSuper = true makes equals and hashCode include the BaseEntity fields as well as these. The
 * all-args constructor takes only the fields declared here, in declaration order, so adding or
 * reordering a field changes its signature for every caller.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
@TableName("ejc_quality_experience_feedback_issued_detail")
public class ExperienceFeedbackIssuedDetailEntity extends BaseEntity {

    /**
     * 创建人
     */
    @TableField("create_user_name")
    private String createUserName;

    @TableField("update_user_name")
    private String updateUserName;
    /**
     * 经验反馈及下发
     */
    @TableField("issued_id")
    private Long issuedId;

    /**
     * 发布时间
     */
    @TableField("release_time")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date releaseTime;

    /**
     * Kept as a plain String, and nothing in this class limits which values it may hold.
     */
    @TableField("attribution_type")
    private String attributionType;

    /**
     * 专业
     */
    @TableField("specialized")
    private String specialized;
    /**
     * 主题
     */
    @TableField("topic")
    private String topic;
    /**
     * 内容
     */
    @TableField("substance")
    private String substance;
    /**
     * 备注
     */
    @TableField("remark")
    private String remark;
    /**
     * 学习资料名
     */
    @TableField("study_annex_name")
    private String studyAnnexName;
    /**
     * 学习资料
     */
    @TableField("study_annex")
    private String studyAnnex;
    /**
     * 附件名
     */
    @TableField("annex_name")
    private String annexName;
    /**
     * 附件
     */
    @TableField("annex")
    private String annex;
    /**
     * 上传部门id
     */
    @TableField("upload_department_id")
    private Long uploadDepartmentId;
    /**
     * 上传部门名
     */
    @TableField("upload_department_name")
    private String uploadDepartmentName;
    /**
     * 经办人
     */
    @TableField("charge")
    private String charge;
    /**
     * 经办人名
     */
    @TableField("charge_name")
    private String chargeName;
    /**
     * 上传人
     */
    @TableField("leader")
    private String leader;
    /**
     * 上传人
     */
    @TableField("leader_name")
    private String leaderName;
    /**
     * 上传时间
     */
    @TableField("upload_time")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date uploadTime;
    /**
     * 理论学习状态
     */
    @TableField("state")
    private String state;
    /**
     * 学习状态
     */
    @TableField("learn_state")
    private String learnState;
    /**
     * 编号
     */
    @TableField("code")
    private String code;
    /**
     * 单据状态
     */
    @TableField("bill_state")
    private Integer billState;
    /**
     * 所属组织ID
     */
    @TableField("org_id")
    private Long orgId;
    /**
     * 所属组织
     */
    @TableField("org_name")
    private String orgName;
    /**
     * 上级组织id
     */
    @TableField("parent_org_id")
    private Long parentOrgId;
    /**
     * 上级组织
     */
    @TableField("parent_org_name")
    private String parentOrgName;

}
