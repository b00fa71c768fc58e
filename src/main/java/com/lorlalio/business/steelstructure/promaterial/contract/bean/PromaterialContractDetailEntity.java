/*
 * Maps rows of table ejc_promaterial_contract_detail, each field bound to its column by
 * @TableField; rows belong to a contract through contract_id, the column the contract service
 * filters on when it loads a contract's material rows.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * PromaterialContractDetail: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_contract_detail")
public class PromaterialContractDetailEntity extends BaseEntity {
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

    /**
     * Quantity, prices, tax rate and amounts are BigDecimal so their decimal places stay exact,
     * and each may be null where the column is empty.
     */
    @TableField("num")
    private BigDecimal num;

    @TableField("money")
    private BigDecimal money;

    @TableField("detail_tax_mny")
    private BigDecimal detailTaxMny;
}
