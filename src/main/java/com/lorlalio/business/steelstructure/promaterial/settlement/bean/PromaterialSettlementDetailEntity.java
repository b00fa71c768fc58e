/*
 * Maps one material row of a steel material settlement. It is tied to its header through
 * settlement_id, the parent field that PromaterialSettlementEntity names for settlementDetailList.
 * It holds quantities, prices and money columns alongside a separate set of store columns, plus
 * ids of a reconciliation row and of a source bill and source row.
 */
package com.lorlalio.business.steelstructure.promaterial.settlement.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * PromaterialSettlementDetail: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_settlement_detail")
public class PromaterialSettlementDetailEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
    /**
     * reconciliation_detail_id, source_id and source_detail_id are plain ids with no mapped link,
     * and this class loads none of the rows they point to.
     */
    @TableField("reconciliation_detail_id")
    private Long reconciliationDetailId;

    /**
     * The store columns (store_tax_price, store_num, store_tax_mny) are separate from price, num,
     * mny and tax_mny, and this class keeps no relation between the two sets.
     */
    @TableField("store_tax_price")
    private BigDecimal storeTaxPrice;

    @TableField("tax_price")
    private BigDecimal taxPrice;

    @TableField("material_type_id")
    private Long materialTypeId;

    @TableField("material_id")
    private Long materialId;

    @TableField("material_name")
    private String materialName;

    @TableField("contract_flag")
    private Integer contractFlag;

    @TableField("source_id")
    private Long sourceId;

    @TableField("source_detail_id")
    private Long sourceDetailId;

    @TableField("settlement_id")
    private Long settlementId;

    @TableField("num")
    private BigDecimal num;

    @TableField("mny")
    private BigDecimal mny;

    @TableField("tax_mny")
    private BigDecimal taxMny;

    @TableField("material_type_name")
    private String materialTypeName;

    @TableField("material_code")
    private String materialCode;

    @TableField("unit_id")
    private Long unitId;

    @TableField("unit")
    private String unit;

    @TableField("price")
    private BigDecimal price;

    @TableField("spec")
    private String spec;

    @TableField("store_num")
    private BigDecimal storeNum;

    @TableField("store_tax_mny")
    private BigDecimal storeTaxMny;
}
