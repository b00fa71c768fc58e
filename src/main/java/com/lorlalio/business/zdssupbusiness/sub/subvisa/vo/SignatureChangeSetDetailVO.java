/*
 * Describes one attachment filed under a signature change. It has the same attachment fields as
 * InstructionSetDetailVO, plus signatureId, which ties it to a change record, and
 * instructionSetId, which ties it to an instruction set. All members are plain getters and setters
 * with no checks, so every field starts null and keeps whatever the caller last set.
 */
package com.lorlalio.business.zdssupbusiness.sub.subvisa.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * Shares no type with InstructionSetDetailVO beyond BaseVO, so adding a field to one class leaves
 * the other unchanged.
 */
public class SignatureChangeSetDetailVO extends BaseVO {

    /**
     * Fixed serialization version number; changing it breaks reading instances serialized earlier.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 源ID
     */
    private Long sourceId;
    /**
     * 变更ID
     */
    private Long signatureId;
    /**
     * 指令集ID
     */
    private Long instructionSetId;
    /**
     * 上传人id
     */
    private Long uploadUserId;
    /**
     * 附件类型id
     */
    private Long attachmentTypeId;
    /**
     * 附件类型名称
     */
    private String attachmentTypeName;
    /**
     * 附件名称
     */
    private String attachmentName;
    /**
     * 附件url
     */
    private String attachmentLinkUrl;
    /**
     * 附件id
     */
    private Long attachmentId;
    /** 源附件id */
    private Long sourceAttachmentId;

    public Long getSourceAttachmentId() {
        return sourceAttachmentId;
    }

    public void setSourceAttachmentId(Long sourceAttachmentId) {
        this.sourceAttachmentId = sourceAttachmentId;
    }

    /**
     * attachmentId and sourceAttachmentId are separate slots; setting one never changes the other.
     */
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

    /**
     * signatureId and instructionSetId are independent; nothing here requires one when the other
     * is set, so either may be null.
     */
    public Long getSignatureId() {
        return signatureId;
    }

    public void setSignatureId(Long signatureId) {
        this.signatureId = signatureId;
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
