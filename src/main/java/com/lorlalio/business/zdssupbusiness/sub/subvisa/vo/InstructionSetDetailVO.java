/*
 * Describes one attachment filed under an instruction set: its own id, name, link URL and type,
 * the user who uploaded it, and ids of a source record and a source attachment. Every method is a
 * getter or setter that stores or returns its value unchanged. Fields therefore start null, and
 * nothing keeps a type id in step with its type name.
 */
package com.lorlalio.business.zdssupbusiness.sub.subvisa.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class InstructionSetDetailVO extends BaseVO {

    /**
     * Java serialization checks this fixed version number when the class is serializable; changing
     * it makes instances written earlier unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Holds a source record id that is independent of sourceAttachmentId; the class never links
     * the two, so callers must set both.
     */
    private Long sourceId;
    /**
     * 指令集ID
     */
    private Long instructionSetId;
    /**
     * 上传人ID
     */
    private Long uploadUserId;
    /**
     * 附件类型ID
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
     * 附件URL
     */
    private String attachmentLinkUrl;
    /**
     * 附件ID
     */
    private Long attachmentId;
    /** 源附件id */
    private Long sourceAttachmentId;

    /**
     * Kept apart from attachmentId, so one record can carry its own attachment id and the id of
     * the attachment it refers back to at the same time.
     */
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
