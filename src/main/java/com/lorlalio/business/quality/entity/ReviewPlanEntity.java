/*
 * Holds one review-plan record as a MyBatis-Plus entity mapped to table ejc_quality_review_plan,
 * with each declared field bound to a column through @TableField and the remaining columns
 * inherited from BaseEntity. Lombok generates the getters, setters, toString, both constructors,
 * and an equals/hashCode that also compares the superclass fields.
 */
package com.lorlalio.business.quality.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Lombok's all-args constructor covers only the fields declared in this class, in declaration
 * order, so adding or reordering fields changes its parameter list for every caller.
 */
@TableName("ejc_quality_review_plan")
@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class ReviewPlanEntity extends BaseEntity{
    @TableField("create_user_name")
    private String createUserName;

    @TableField("update_user_name")
    private String updateUserName;

    /** 上传人员 */
    @TableField(value = "upload_user_name")
    private String uploadUserName;

    @TableField(value = "file_topic")
    private String fileTopic;

    @TableField(value = "content")
    private String content;

    /** 方案文件名称 */
    @TableField("review_plan_file_name")
    private String reviewPlanFileName;

    /** 方案文件 */
    @TableField("review_plan_file")
    private String reviewPlanFile;

    /** 上传填报项目 */
    @TableField("upload_project")
    private String uploadProject;

    /**
     * A boxed Long, so an unset organization id stays null instead of defaulting to zero.
     */
    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    @TableField("parent_org_id")
    private Long parentOrgId;

    @TableField("parent_org_name")
    private String parentOrgName;

    @TableField("code")
    private String code;

    /**
     * 单据状态
     */
    @TableField(value = "bill_state")
    private Integer billState;
}
