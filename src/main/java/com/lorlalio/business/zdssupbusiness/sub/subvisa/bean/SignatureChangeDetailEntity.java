/*
 * Maps one detail row of a signature change, linked to its bill through pid.
 */
package com.lorlalio.business.zdssupbusiness.sub.subvisa.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_supbusiness_sub_visa_signature_change_detail, the zds suppliers' side (ejc-zdssupbusiness-web).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_sub_visa_signature_change_detail")
public class SignatureChangeDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * pushBill fills the three attachment fields from the attachments found for this row's id.
     * When a row has several attachments, the last one listed wins.
     */
    @TableField("attachment_id")
    private Long attachmentId;

    @TableField("attachment_link_url")
    private String attachmentLinkUrl;

    @TableField("attachment_name")
    private String attachmentName;

    @TableField("pid")
    private Long pid;
}
