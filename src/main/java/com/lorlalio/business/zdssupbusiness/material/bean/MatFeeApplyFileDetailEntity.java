/*
 * Maps one row of ejc_supbusiness_mat_fee_apply_file_detail, an attachment record of a material
 * fee application, holding its apply id, attachment id, name and link as plain columns alongside
 * the base entity's common columns.
 */
package com.lorlalio.business.zdssupbusiness.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * @Description: 物资-费用申请单据附件详情实体类
 */
@TableName("ejc_supbusiness_mat_fee_apply_file_detail")
public class MatFeeApplyFileDetailEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField(value = "apply_id")
    private Long applyId;

    /**
     * Only the attachment's id, name and link URL are stored; the file content is not part of this
     * row, and the accessors do not validate the URL.
     */
    @TableField(value = "attachment_id")
    private Long attachmentId;

    @TableField(value = "attachment_name")
    private String attachmentName;

    @TableField(value = "attachment_link_url")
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

    public void setAttachmentLinkUrl(String attachmentLinkUrl) {
        this.attachmentLinkUrl = attachmentLinkUrl;
    }
}
