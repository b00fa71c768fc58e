/*
 * Holds one income contract row with its project, customer and org identity, its version and type,
 * and running totals of production, invoicing and collection; Lombok @Data generates getters,
 * setters, equals, hashCode and toString.
 */
package com.lorlalio.business.income.vo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 收入合同
 */
@Data
public class ContractVo {

    private Long id;
    private Long projectId;
    private BigDecimal sumProductionTaxMny;

    private BigDecimal manageChargeRate;
    private String contractName;
    private String billCode;
    private Integer version;
    private String projectName;
    private String projectCode;
    private Long customerId;
    private String customerName;
    private BigDecimal contractTaxMny;
    private BigDecimal sumInvoicingTaxMny;
    private BigDecimal sumCollectMny;
    private Long orgId;
    private String orgName;
    private Integer type;
}
