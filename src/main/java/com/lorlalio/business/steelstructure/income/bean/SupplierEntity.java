package com.lorlalio.business.steelstructure.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A customer of the income contracts (its id is the contracts' customerId) with its income totals:
 * the number and tax-inclusive amount of its submitted and approved contracts.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_steel_supplier")
public class SupplierEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("income_contract_num")
    private Integer incomeContractNum;

    @TableField("income_contract_tax_mny")
    private BigDecimal incomeContractTaxMny;
}
