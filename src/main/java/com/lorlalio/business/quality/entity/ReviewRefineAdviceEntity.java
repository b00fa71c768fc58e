/*
 * Holds one refine-advice record as a MyBatis-Plus entity mapped to table
 * ejc_quality_review_refine_advice, with each declared field bound to a column through @TableField
 * and the remaining columns inherited from BaseEntity. Its user-name, content, organization, code
 * and bill-state columns use the same names as the review-plan entity's, while the attachment and
 * upload-department columns are its own.
 */
package com.lorlalio.business.quality.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@TableName("ejc_quality_review_refine_advice")
@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class ReviewRefineAdviceEntity extends BaseEntity{
    @TableField("create_user_name")
    private String createUserName;

    @TableField("update_user_name")
    private String updateUserName;

    /** 上传人员 */
    @TableField(value = "upload_user_name")
    private String uploadUserName;

    @TableField(value = "refine_advice")
    private String refineAdvice;

    @TableField(value = "content")
    private String content;

    /** 细化建议附件名称 */
    @TableField("refine_advice_attachment_name")
    private String refineAdviceAttachmentName;

    /** 细化建议附件 */
    @TableField("refine_advice_attachment")
    private String refineAdviceAttachment;

    /** 上传部门 */
    @TableField("upload_dept")
    private String uploadDept;

    /**
     * A boxed Long, so an unset organization id maps to null rather than zero.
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
