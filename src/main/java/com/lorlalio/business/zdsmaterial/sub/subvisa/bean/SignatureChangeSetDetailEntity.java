/*
 * Maps one attachment record of a signature change to the table
 * ejc_material_sub_visa_signature_change_set_detail through MyBatis-Plus. It carries the same
 * attachment columns as the instruction-set detail, plus signatureId, so one row can point at both
 * a signature bill and an instruction set. Fields map to columns by @TableField, and the accessors
 * only read and write them.
 */
package com.lorlalio.business.zdsmaterial.sub.subvisa.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 签证变更明细
 */
@TableName(value = "ejc_material_sub_visa_signature_change_set_detail")
public class SignatureChangeSetDetailEntity extends BaseEntity {

    /**
     * A fixed serial version keeps serialized instances compatible when fields change.
     */
    private static final long serialVersionUID = 1L;

    //关联来源id
    @TableField(value = "source_id")
    private Long sourceId;

    //签证单来源id
    @TableField(value = "signature_id")
    private Long signatureId;

    //指令单来源id
    @TableField(value = "instruction_set_id")
    private Long instructionSetId;

    //上传人
    @TableField(value = "upload_user_id")
    private Long uploadUserId;

    //附件类型 前端下拉 后台存名称和id
    @TableField(value = "attachment_type_id")
    private Long attachmentTypeId;

    //附件类型名称
    @TableField(value = "attachment_type_name")
    private String attachmentTypeName;

    /**
     * The attachment file name is written to attachment_name as set, and it may be null because no
     * setter checks it.
     */
    @TableField(value = "attachment_name")
    private String attachmentName;

    //附件链接
    @TableField(value = "attachment_link_url")
    private String attachmentLinkUrl;

    @TableField(value = "attachment_id")
    private Long attachmentId;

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

    public Long getSignatureId() {
        return signatureId;
    }

    public void setSignatureId(Long signatureId) {
        this.signatureId = signatureId;
    }

    public Long getInstructionSetId() {
        return instructionSetId;
    }

    /**
     * Keeping instructionSetId next to signatureId lets a signature-change row refer back to an
     * instruction set as well.
     */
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
