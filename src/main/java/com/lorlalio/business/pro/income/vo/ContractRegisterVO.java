/*
 * Carries a contract registration record as a flat set of properties: Lombok's @Data generates the
 * accessors and toString, and equals and hashCode also compare the fields inherited from BaseVO.
 */
package com.lorlalio.business.pro.income.vo;

import java.util.Date;
import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 合同登记 (IContractRegisterService; no caller in this program reads its fields).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ContractRegisterVO extends BaseVO {

    private static final long serialVersionUID = 1L;
    /**
     * Flags and statuses are String or boxed Integer, so an unset one is null, and unboxing it in
     * a numeric comparison throws a NullPointerException.
     */
    private String billPushFlag;
    /**
     * Amounts are BigDecimal with no default, so each stays null until set, and nothing in this
     * class derives one total from another or keeps them consistent.
     */
    private BigDecimal totalCostAdjustTaxMny;
    private BigDecimal totalCostAdjustMny;
    private BigDecimal totalCostAdjustTax;
    private BigDecimal baseTaxMoney;
    private BigDecimal baseMoney;
    private BigDecimal baseTax;
    private BigDecimal notIncludeProvisionalMny;
    private BigDecimal costChangeTotalTaxMny;
    private BigDecimal costChangeTotalMny;
    private BigDecimal totalAfterCostAdjustTaxMny;
    private BigDecimal totalAfterCostAdjustMny;
    private BigDecimal totalAfterCostAdjustTax;
    private BigDecimal nicContractMny;
    private String contractStatus;
    private String billCode;
    private BigDecimal contractTaxMny;
    private Long customerId;
    private String customerName;
    private Long supplierId;
    private String supplierName;
    private String contractName;
    private Long projectId;
    private Long orgId;
    private Long parentOrgId;
    private Integer billState;
    private Date signDate;
    private Integer supplementFlag;
    private Long mainContractId;
    private String mainContractCode;
    private String mainContractName;
    private Integer changeStatus;
}
