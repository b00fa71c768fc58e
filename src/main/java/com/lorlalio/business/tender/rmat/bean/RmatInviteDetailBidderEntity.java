/*
 * Maps ejc_tender_rmat_invite_detail_bidder, naming a supplier by id and name under one
 * invite_detail_id. Unlike RentInviteDetailBidderVO it holds neither inviteId nor parentId, so
 * those never reach this table through it.
 */
package com.lorlalio.business.tender.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_rmat_invite_detail_bidder")
public class RmatInviteDetailBidderEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "invite_detail_id")
    private Long inviteDetailId;

    @TableField(value = "supplier_id")
    private Long supplierId;

    @TableField(value = "supplier_name")
    private String supplierName;
}
