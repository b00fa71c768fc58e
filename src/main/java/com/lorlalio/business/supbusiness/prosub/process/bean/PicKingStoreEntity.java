/*
 * Maps one store row of a picking bill: pickingId ties it to its PicKingEntity, and it carries
 * quantity, price, tax price, amount and tax amount.
 */
package com.lorlalio.business.supbusiness.prosub.process.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;

/**
 * An out (returnStoreFlag 0) or return (1) row of a picking bill.
 */
@Data
@TableName("ejc_prosub_process_picking_store")
public class PicKingStoreEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pickingId;

    @TableField("store_id")
    private Long storeId;

    @TableField("num")
    private BigDecimal num;

    @TableField("price")
    private BigDecimal price;

    @TableField("tax_price")
    private BigDecimal taxPrice;

    @TableField("mny")
    private BigDecimal mny;

    @TableField("tax_mny")
    private BigDecimal taxMny;

    /**
     * A boxed Integer, so a row with no flag set holds null, which is neither 0 nor 1.
     */
    private Integer returnStoreFlag;
}
