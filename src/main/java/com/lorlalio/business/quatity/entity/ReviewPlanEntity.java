/*
 * Maps rows of the ejc_quality_review_plan table to a MyBatis-Plus entity describing an uploaded
 * review-plan file: its topic, file reference, upload time, uploader and project, plus the owning
 * and parent organizations.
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

import java.util.Date;

@TableName("ejc_quality_review_plan")
@Data
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class ReviewPlanEntity extends BaseEntity {

    /**
     * 类型
     */
    @TableField("type")
    private String type;

    /**
     * 文件主题
     */
    @TableField("file_topic")
    private String fileTopic;

    /**
     * 检查计划文件
     */
    @TableField(value = "review_planFile")
    private String reviewPlanFile;

    /**
     * 上传时间
     */
    @TableField(value = "upload_time")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date uploadTime;

    /**
     * 上传者
     */
    @TableField(value = "uploader")
    private String uploader;

    /**
     * 上传项目
     */
    @TableField(value = "upload_project")
    private String uploadProject;

    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    @TableField("parent_org_id")
    private Long parentOrgId;

    @TableField("parent_org_name")
    private String parentOrgName;

}
