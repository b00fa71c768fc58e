/*
 * Maps one row of ejc_income_contract_register through MyBatis-Plus, with each field bound to its
 * column by @TableField and Lombok generating accessors, equals and hashCode (including the
 * BaseEntity fields). The account workflow hooks do not write sum_material_settle_mny through this
 * class. They change it in place with SQL, adding a bill's amount on approval and subtracting it
 * on abstaining. The claim-record import looks up a contract by billCode, projectId and dr = 0,
 * then copies its id and name.
 */
package com.lorlalio.business.pro.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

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

    /**
     * The claim-record import matches its contract-code column against this value, within the
     * row's project.
     */
    @TableField("bill_code")
    private String billCode;

    /**
     * Copied onto an imported claim record once its contract code is found.
     */
    @TableField("contract_name")
    private String contractName;

    /**
     * Together with billCode, this narrows the import lookup to a contract of the same project.
     */
    @TableField("project_id")
    private Long projectId;

    @TableField("org_id")
    private Long orgId;

    @TableField("parent_org_id")
    private Long parentOrgId;

    @TableField("bill_state")
    private Integer billState;

    @TableField("contract_tax_mny")
    private BigDecimal contractTaxMny;

    /**
     * The material settlements (accounts) of the contract approved so far.
     */
    @TableField("sum_material_settle_mny")
    private BigDecimal sumMaterialSettleMny;

    @TableField("sign_date")
    private Date signDate;

    @TableField("customer_id")
    private Long customerId;

    @TableField("customer_name")
    private String customerName;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_name")
    private String supplierName;

    /**
     * A supplement of a main contract, and that main contract.
     */
    @TableField("supplement_flag")
    private Integer supplementFlag;

    @TableField("main_contract_id")
    private Long mainContractId;

    @TableField("main_contract_code")
    private String mainContractCode;

    @TableField("main_contract_name")
    private String mainContractName;

    /**
     * ContractStatusEnum's code.
     */
    @TableField("contract_status")
    private String contractStatus;

    @TableField("change_status")
    private Integer changeStatus;

    @TableField("is_finish")
    private Integer isFinish;

    @TableField("is_relieve")
    private Integer isRelieve;

    @TableField("is_suspend")
    private Integer isSuspend;
    @TableField("bill_push_flag")
    private String billPushFlag;
    @TableField("total_cost_adjust_tax_mny")
    private BigDecimal totalCostAdjustTaxMny;
    @TableField("total_cost_adjust_mny")
    private BigDecimal totalCostAdjustMny;
    @TableField("total_cost_adjust_tax")
    private BigDecimal totalCostAdjustTax;
    @TableField("base_tax_money")
    private BigDecimal baseTaxMoney;
    @TableField("base_money")
    private BigDecimal baseMoney;
    @TableField("base_tax")
    private BigDecimal baseTax;
    @TableField("not_include_provisional_mny")
    private BigDecimal notIncludeProvisionalMny;
    @TableField("cost_change_total_tax_mny")
    private BigDecimal costChangeTotalTaxMny;
    @TableField("cost_change_total_mny")
    private BigDecimal costChangeTotalMny;
    @TableField("total_after_cost_adjust_tax_mny")
    private BigDecimal totalAfterCostAdjustTaxMny;
    @TableField("total_after_cost_adjust_mny")
    private BigDecimal totalAfterCostAdjustMny;
    @TableField("total_after_cost_adjust_tax")
    private BigDecimal totalAfterCostAdjustTax;
    @TableField("nic_contract_mny")
    private BigDecimal nicContractMny;
}
