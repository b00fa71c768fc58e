/*
 * Holds one out record line (material, brand, store, quantities, prices, amounts and tax rate),
 * tied to its header by outStoreId.
 */
package com.lorlalio.business.zdssupbusiness.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * A row of ejc_supbusiness_out_record_sub, the zds suppliers' side (ejc-zdssupbusiness-web).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_out_record_sub")
public class OutRecordSubEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("brand_id")
    private Long brandId;

    @TableField("material_id")
    private Long materialId;

    @TableField("money")
    private BigDecimal money;

    @TableField("num")
    private BigDecimal num;

    /**
     * outStoreId holds the header's id and is the name that OutRecordEntity's outStoreSubList
     * annotation passes.
     */
    @TableField("out_store_id")
    private Long outStoreId;

    @TableField("out_tax")
    private BigDecimal outTax;

    /**
     * price and taxPrice, money and taxMoney come in pairs. This class only stores them and
     * computes nothing, so keeping a pair consistent is up to the code that sets them.
     */
    @TableField("price")
    private BigDecimal price;

    @TableField("source_detail_id")
    private Long sourceDetailId;

    @TableField("source_id")
    private Long sourceId;

    @TableField("store_id")
    private Long storeId;

    @TableField("store_name")
    private String storeName;

    @TableField("store_num")
    private BigDecimal storeNum;

    @TableField("tax_money")
    private BigDecimal taxMoney;

    @TableField("tax_price")
    private BigDecimal taxPrice;

    @TableField("tax_rate")
    private BigDecimal taxRate;
}
