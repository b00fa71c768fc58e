/*
 * Maps one attachment of a fund application to a row of ejc_zdsmaterial_mat_fee_apply_file_detail,
 * keyed to the application by applyId, like the detail lines in MatFeeApplyDetailEntity. Each row
 * keeps the attachment's id, name and link address, and the accessors only store and return these.
 */
package com.lorlalio.business.zdsmaterial.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_zdsmaterial_mat_fee_apply_file_detail")
public class MatFeeApplyFileDetailEntity  extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 资金申请ID
     */
    @TableField("apply_id")
    private Long applyId;

    /**
     * 附件ID
     */
    @TableField("attachment_id")
    private Long attachmentId;

    /**
     * 附件名称
     */
    @TableField("attachment_name")
    private String attachmentName;

    /**
     * 附件地址
     */
    @TableField("attachment_link_url")
    private String attachmentLinkUrl;

    public Long getApplyId() {
        return applyId;
    }

    public void setApplyId(Long applyId) {
        this.applyId = applyId;
    }

    public Long getAttachmentId() {
        return attachmentId;
    }

    /**
     * The attachment id is stored next to its name and address, so changing the attachment
     * elsewhere does not update this row.
     */
    public void setAttachmentId(Long attachmentId) {
        this.attachmentId = attachmentId;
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

    /**
     * The address is kept as a plain String; this class does not check or encode it.
     */
    public void setAttachmentLinkUrl(String attachmentLinkUrl) {
        this.attachmentLinkUrl = attachmentLinkUrl;
    }
}
