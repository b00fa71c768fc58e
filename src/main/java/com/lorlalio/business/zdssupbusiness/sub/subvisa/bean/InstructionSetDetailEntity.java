/*
 * Holds one row of the ejc_supbusiness_sub_visa_instruction_set_detail table as a MyBatis-Plus
 * entity. Each private field is bound to a column by its @TableField annotation and is read or
 * written through a getter/setter pair that does no checking or conversion. Shared columns and
 * behaviour come from BaseEntity. Every field is a wrapper type or String, so a column that was
 * never set reads back as null, not zero or an empty string.
 */
package com.lorlalio.business.zdssupbusiness.sub.subvisa.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * @ClassName: InstructionSetDetailEntity
 * @Description: 指令集明细实体
 */
@TableName("ejc_supbusiness_sub_visa_instruction_set_detail")
public class InstructionSetDetailEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField(value = "source_id")
    private Long sourceId;

    /**
     * Stored as given in instruction_set_id; this class does not check that the id refers to an
     * existing row.
     */
    @TableField(value = "instruction_set_id")
    private Long instructionSetId;

    @TableField(value = "upload_user_id")
    private Long uploadUserId;

    @TableField(value = "attachment_type_id")
    private Long attachmentTypeId;

    /**
     * Kept alongside attachmentTypeId, but nothing here keeps the name and the id in step.
     */
    @TableField(value = "attachment_type_name")
    private String attachmentTypeName;

    @TableField(value = "attachment_name")
    private String attachmentName;

    /**
     * A plain string with no format check on set.
     */
    @TableField(value = "attachment_link_url")
    private String attachmentLinkUrl;

    /**
     * attachmentId and sourceAttachmentId are separate columns, and the class sets neither from
     * the other, so copying a row needs both set explicitly.
     */
    @TableField(value = "attachment_id")
    private Long attachmentId;

    @TableField(value = "source_attachment_id")
    private Long sourceAttachmentId;

    public Long getSourceAttachmentId() {
        return sourceAttachmentId;
    }

    public void setSourceAttachmentId(Long sourceAttachmentId) {
        this.sourceAttachmentId = sourceAttachmentId;
    }

    public Long getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(Long attachmentId) {
        this.attachmentId = attachmentId;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public Long getInstructionSetId() {
        return instructionSetId;
    }

    public void setInstructionSetId(Long instructionSetId) {
        this.instructionSetId = instructionSetId;
    }

    public Long getUploadUserId() {
        return uploadUserId;
    }

    public void setUploadUserId(Long uploadUserId) {
        this.uploadUserId = uploadUserId;
    }

    public Long getAttachmentTypeId() {
        return attachmentTypeId;
    }

    public void setAttachmentTypeId(Long attachmentTypeId) {
        this.attachmentTypeId = attachmentTypeId;
    }

    public String getAttachmentTypeName() {
        return attachmentTypeName;
    }

    public void setAttachmentTypeName(String attachmentTypeName) {
        this.attachmentTypeName = attachmentTypeName;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }

    public String getAttachmentLinkUrl() {
        return attachmentLinkUrl;
    }

    public void setAttachmentLinkUrl(String attachmentLinkUrl) {
        this.attachmentLinkUrl = attachmentLinkUrl;
    }
}
