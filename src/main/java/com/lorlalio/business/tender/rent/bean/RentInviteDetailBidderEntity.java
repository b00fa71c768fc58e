/*
 * Maps one row of ejc_tender_rent_invite_detail_bidder; besides inviteId and parentId it records
 * inviteDetailId and a supplier, so one row links an invitation detail to a supplier.
 * RentInviteEntity holds these rows in rentDetailBidder.
 */
package com.lorlalio.business.tender.rent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 招标明细(标段): one row of an invitation's lots, under its parent row.
 */
@Data
@TableName("ejc_tender_rent_invite_detail_bidder")
public class RentInviteDetailBidderEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "invite_id")
    private Long inviteId;
    @TableField(value = "parent_id")
    private Long parentId;

    @TableField(value = "invite_detail_id")
    private Long inviteDetailId;

    @TableField(value = "supplier_id")
    private Long supplierId;

    @TableField(value = "supplier_name")
    private String supplierName;
}
