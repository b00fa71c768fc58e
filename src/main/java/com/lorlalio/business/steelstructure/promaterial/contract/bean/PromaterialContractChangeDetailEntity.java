/*
 * Maps one row of ejc_promaterial_contract_change_detail through MyBatis-Plus, binding each field
 * to its column with @TableField. Lombok generates the accessors, and equals and hashCode include
 * BaseEntity's fields. Each row links to a change by changeId, to a contract by contractId, and to
 * a contract detail row by contractDetailId. It carries the material, price, tax rate and quantity
 * for that detail.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Material row of a steel material contract change: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_contract_change_detail")
public class PromaterialContractChangeDetailEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("contract_id")
    private Long contractId;

    @TableField("material_id")
    private Long materialId;

    @TableField("change_type")
    private String changeType;

    @TableField("material_type_id")
    private Long materialTypeId;

    @TableField("detail_tax_price")
    private BigDecimal detailTaxPrice;

    @TableField("price")
    private BigDecimal price;

    @TableField("detail_tax_rate")
    private BigDecimal detailTaxRate;

    @TableField("num")
    private BigDecimal num;

    @TableField("change_id")
    private Long changeId;

    @TableField("contract_detail_id")
    private Long contractDetailId;

    @TableField("src_tbl_id")
    private Long srcTblId;

    /**
     * The three before_change columns hold the rate, price and quantity as they were before the
     * change, next to the current values above.
     */
    @TableField("before_change_rate")
    private BigDecimal beforeChangeRate;

    @TableField("before_change_price")
    private BigDecimal beforeChangePrice;

    @TableField("before_change_num")
    private BigDecimal beforeChangeNum;
}
