/*
 * Carries one supplier-side attachment of a subcontract settlement: the id of the settlement it
 * belongs to, plus the attachment's id and name. Each value goes through a plain getter and setter
 * with no checks, so any of the three may be null.
 */
package com.lorlalio.business.zdssupbusiness.sub.settle.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("分包结算单-供方附件")
public class SubSettleFileVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("结算主表id")
    private Long settleId;

    /**
     * 附件信息id
     */
    @TableField("attachment_id")
    private Long attachmentId;

    /**
     * 附件名称
     */
    @TableField("attachment_name")
    private String attachmentName;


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
