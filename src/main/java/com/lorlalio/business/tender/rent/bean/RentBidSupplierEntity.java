/*
 * Maps one row of ejc_tender_rent_bid_supplier through MyBatis-Plus, tied to a bid by bidId;
 * supplierName is stored beside supplierId as its own column rather than joined.
 */
package com.lorlalio.business.tender.rent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 中标供应商: one winning supplier of an rent bid.
 */
@Data
@TableName("ejc_tender_rent_bid_supplier")
public class RentBidSupplierEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "bid_id")
    private Long bidId;
    @TableField(value = "supplier_id")
    private Long supplierId;
    @TableField(value = "supplier_name")
    private String supplierName;
}
