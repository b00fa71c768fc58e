/*
 * Maps one row of ejc_supbusiness_sub_visa_signature_change_set_detail for MyBatis-Plus, with each
 * field bound to its column by @TableField and reached only through plain getters and setters.
 * Apart from signatureId, its fields and column names match InstructionSetDetailEntity one for
 * one. A row of that type can therefore be copied here field by field, with signatureId set on its
 * own. Unset fields read back as null because all of them are wrapper types or String.
 */
package com.lorlalio.business.zdssupbusiness.sub.subvisa.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 
 * @Description: 签证变更指令集明细
 *
 */
@TableName("ejc_supbusiness_sub_visa_signature_change_set_detail")
public class SignatureChangeSetDetailEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	@TableField(value = "source_id")
	private Long sourceId;

	/**
	 * The one column absent from InstructionSetDetailEntity, so it has no counterpart to copy from
	 * when data comes from that type.
	 */
	@TableField(value = "signature_id")
	private Long signatureId;

	/**
	 * Stored as given; there is no check that the id refers to an existing row.
	 */
	@TableField(value = "instruction_set_id")
    private Long instructionSetId;

	@TableField(value = "upload_user_id")
	private Long uploadUserId;

	@TableField(value = "attachment_type_id")
	private Long attachmentTypeId;

	/**
	 * This class does not keep it in step with attachmentTypeId.
	 */
	@TableField(value = "attachment_type_name")
	private String attachmentTypeName;

	@TableField(value = "attachment_name")
	private String attachmentName;

	@TableField(value = "attachment_link_url")
	private String attachmentLinkUrl;

	@TableField(value = "attachment_id")
	private Long attachmentId;

	/**
	 * Separate from attachmentId; neither is derived from the other.
	 */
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
