/*
 * Holds one delivery line: material, order, release, already delivered, can-deliver and this
 * delivery's quantities, with prices, amounts and tax. It is tied to its delivery by deliveryId
 * and to its contract by contractId.
 */
package com.lorlalio.business.zdssupbusiness.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * A row of ejc_supbusiness_delivery_detail, the zds suppliers' side (ejc-zdssupbusiness-web).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_delivery_detail")
public class SupDeliveryDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The quantity fields are stored side by side, and nothing here computes canDeliveryNum or any
     * other quantity from its neighbours, so code that changes one must set the rest.
     */
    @TableField("already_num")
    private BigDecimal alreadyNum;

    @TableField("can_delivery_num")
    private BigDecimal canDeliveryNum;

    @TableField("contract_id")
    private Long contractId;

    /**
     * deliveryId is the field that SupDeliveryEntity's detailList annotation names.
     */
    @TableField("delivery_id")
    private Long deliveryId;

    @TableField("delivery_num")
    private BigDecimal deliveryNum;

    @TableField("detail_mny")
    private BigDecimal detailMny;

    @TableField("detail_price")
    private BigDecimal detailPrice;

    @TableField("detail_tax")
    private BigDecimal detailTax;

    @TableField("detail_tax_mny")
    private BigDecimal detailTaxMny;

    @TableField("detail_tax_price")
    private BigDecimal detailTaxPrice;

    @TableField("material_code")
    private String materialCode;

    @TableField("material_name")
    private String materialName;

    @TableField("material_type_id")
    private Long materialTypeId;

    @TableField("memo")
    private String memo;

    @TableField("order_num")
    private BigDecimal orderNum;

    @TableField("release_num")
    private BigDecimal releaseNum;

    /**
     * sourceDetailId and sourceId are separate Long columns that this class stores without checks.
     */
    @TableField("source_detail_id")
    private Long sourceDetailId;

    @TableField("source_id")
    private Long sourceId;
}
