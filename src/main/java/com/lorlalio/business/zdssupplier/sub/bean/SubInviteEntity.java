package com.lorlalio.business.zdssupplier.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * What the subcontractor's and the linker's invite bills share: the inviter, the status the access bill moves
 * (2 已录入，3 审批中，4 驳回，5 作废，6 已准入) and the id the suppliers' portal gave the bill.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public abstract class SubInviteEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("inviter_id")
    private Long inviterId;

    @TableField("inviter_name")
    private String inviterName;

    @TableField("status")
    private String status;

    @TableField("back_reason")
    private String backReason;

    @TableField("source_id")
    private Long sourceId;
}
