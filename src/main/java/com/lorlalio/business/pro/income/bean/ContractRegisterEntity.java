package com.lorlalio.business.pro.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 合同登记: the income contract registered for a project, with its tax-inclusive amount.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_income_contract_register")
public class ContractRegisterEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("contract_name")
    private String contractName;

    @TableField("project_id")
    private Long projectId;

    @TableField("bill_state")
    private Integer billState;

    @TableField("contract_tax_mny")
    private BigDecimal contractTaxMny;
}
