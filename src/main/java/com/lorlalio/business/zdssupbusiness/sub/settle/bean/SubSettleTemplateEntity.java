/*
 * Maps one row of ejc_supbusiness_sub_settle_template, which links an attachment to a settlement
 * through settleId.
 */
package com.lorlalio.business.zdssupbusiness.sub.settle.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_supbusiness_sub_settle_template, the zds suppliers' side (ejc-zdssupbusiness-web).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_sub_settle_template")
public class SubSettleTemplateEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("attachment_id")
    private Long attachmentId;

    /**
     * fileIds is a single String column, unlike the Long attachmentId, so any list of ids it holds
     * is packed into text.
     */
    @TableField("file_ids")
    private String fileIds;

    @TableField("settle_id")
    private Long settleId;
}
