/*
 * Holds one row of the ejc_quality_review_report table for MyBatis-Plus, and each field is tied to
 * its column by @TableField. Besides the inherited BaseEntity members, it stores user names, the
 * file topic, content, name and attachment, the uploaded project, organization and
 * parent-organization ids with their names, a code and an integer state. It carries data only and
 * has no logic.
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
 * Lombok generates the accessors and both constructors. The all-arguments constructor takes only
 * the fields declared here, not those of BaseEntity. Because callSuper is true, equals and
 * hashCode also compare the inherited fields.
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
@EqualsAndHashCode(callSuper=true)
@TableName("ejc_quality_review_report")
public class ReviewReportEntity extends BaseEntity {
    /**
     * 创建人姓名
     */
    @TableField(value = "create_user_name")
    private String createUserName;

    /**
     * 更新人姓名
     */
    @TableField(value = "update_user_name")
    private String updateUserName;

    /**
     * 上传人
     */
    @TableField(value = "upload_user_name")
    private String uploadUserName;

    /**
     * 文件主题
     */
    @TableField(value = "file_topic")
    private String fileTopic;

    /**
     * 内容
     */
    @TableField(value = "content")
    private String content;

    /**
     * 文件名称
     */
    @TableField(value = "file_name")
    private String fileName;

    /**
     * 文件附件
     */
    @TableField(value = "file_attachment")
    private String fileAttachment;

    /**
     * 上传的项目
     */
    @TableField(value = "upload_project")
    private String uploadProject;

    /**
     * 内部组织id
     */
    @TableField(value = "org_id")
    private Long orgId;

    /**
     * 内部组织
     */
    @TableField(value = "org_name")
    private String orgName;


    /**
     * 内部部门id
     */
    @TableField(value = "parent_org_id")
    private Long parentOrgId;

    /**
     * 内部部门
     */
    @TableField(value = "parent_org_name")
    private String parentOrgName;

    /**
     * 编码
     */
    @TableField(value = "code")
    private String code;
    /**
     * 状态
     */
    @TableField(value = "bill_state")
    private Integer billState;
}
