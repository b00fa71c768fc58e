/*
 * Maps one snapshot material row of ejc_promaterial_contract_record_detail. It carries the same
 * material columns as PromaterialContractDetailEntity, plus record_id, contract_detail_id and
 * src_tbl_id.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Material row of a steel material contract snapshot: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_contract_record_detail")
public class PromaterialContractRecordDetailEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("contract_id")
    private Long contractId;

    @TableField("material_id")
    private Long materialId;

    @TableField("change_type")
    private String changeType;

    @TableField("material_type_id")
    private Long materialTypeId;

    /**
     * BigDecimal amounts, null until set.
     */
    @TableField("detail_tax_price")
    private BigDecimal detailTaxPrice;

    @TableField("price")
    private BigDecimal price;

    @TableField("detail_tax_rate")
    private BigDecimal detailTaxRate;

    @TableField("num")
    private BigDecimal num;

    /**
     * The parent key. PromaterialContractRecordEntity declares its detail list with pidName
     * "recordId", so rows are grouped by snapshot even when several snapshots share one
     * contractId.
     */
    @TableField("record_id")
    private Long recordId;

    @TableField("contract_detail_id")
    private Long contractDetailId;

    @TableField("src_tbl_id")
    private Long srcTblId;
}
