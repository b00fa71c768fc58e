/*
 * Maps a row of ejc_tender_rmat_bid_detail: a tendered quantity for one bid (bid_id) and one bid
 * supplier (bid_supplier_id).
 */
package com.lorlalio.business.tender.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_rmat_bid_detail")
public class RmatBidDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "bid_id")
    private Long bidId;

    @TableField(value = "bid_supplier_id")
    private Long bidSupplierId;

    /**
     * Equality of this BigDecimal counts scale, so 5 and 5.0 differ.
     */
    @TableField(value = "tender_num")
    private BigDecimal tenderNum;
}
