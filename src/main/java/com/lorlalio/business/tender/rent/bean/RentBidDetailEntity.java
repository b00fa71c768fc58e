/*
 * Maps one row of ejc_tender_rent_bid_detail through MyBatis-Plus; each field names its column,
 * and @Data's equals ignores BaseEntity's fields.
 */
package com.lorlalio.business.tender.rent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 中标明细: the quantity that one winning supplier of a bid takes.
 */
@Data
@TableName("ejc_tender_rent_bid_detail")
public class RentBidDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "bid_id")
    private Long bidId;
    @TableField(value = "bid_supplier_id")
    private Long bidSupplierId;
    /**
     * BigDecimal keeps the scale read from the column, so equal amounts with different scales make
     * two entities unequal.
     */
    @TableField(value = "tender_num")
    private BigDecimal tenderNum;
}
