/*
 * Maps one row of the settlement attachment table, linking a settlement bill id to an attachment
 * id and name. The source attachment id and path are marked as not being columns, so they only
 * carry values in memory and are never read from or written to the table.
 */
package com.lorlalio.business.zdssupbusiness.sub.settle.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * @Description: 分包结算附件实体
 *
 */
@TableName(value = "ejc_supbusiness_sub_settle_file")
public class SubSettleFileEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

    /**
     * Id of the owning settlement bill; it groups the attachment rows that belong to one
     * settlement.
     */
    @TableField(value = "settle_id")
    private Long settleId;

    /**
     * Id of the stored attachment this row points to, with its display name held alongside in
     * attachmentName.
     */
    @TableField(value = "attachment_id")
    private Long attachmentId;

    @TableField(value = "attachment_name")
    private String attachmentName;

	/**
	 * 来源附件id
	 */
	@TableField(exist = false)
	private Long sourceFileId;

	/**
	 * 来源附件路径
	 */
	@TableField(exist = false)
	private String sourceFilePath;

	public Long getSourceFileId() {
		return sourceFileId;
	}

	public void setSourceFileId(Long sourceFileId) {
		this.sourceFileId = sourceFileId;
	}

	public String getSourceFilePath() {
		return sourceFilePath;
	}

	public void setSourceFilePath(String sourceFilePath) {
		this.sourceFilePath = sourceFilePath;
	}

	public Long getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(Long attachmentId) {
        this.attachmentId = attachmentId;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }

    public Long getSettleId() {
        return settleId;
    }

    public void setSettleId(Long settleId) {
        this.settleId = settleId;
    }
}
