/*
 * Maps one row of the ejc_other_contract table through MyBatis-Plus, with Lombok generating the
 * accessors. Each row holds the contract's code and name, project and organisation, supplier and
 * customer, the contract amount with and without tax, and running totals for paid, prepaid,
 * invoiced and settled amounts.
 */
package com.lorlalio.business.other.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 其他支出合同：付款、预付款、开票、结算的累计金额由付款、发票与结算单回写
 */
@Data
@TableName("ejc_other_contract")
public class OtherContractEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private String contractName;

    private Integer billState;

    private Long orgId;

    private Long projectId;

    private String projectName;

    private Long supplierId;

    private String supplierName;

    private Long customerId;

    private Long enquiryPriceBillId;

    private Date signDate;

    private BigDecimal contractMny;

    private BigDecimal contractTaxMny;

    private BigDecimal sumPayMny;

    private BigDecimal sumPrepayMny;

    private BigDecimal sumInvoicingMny;

    private BigDecimal sumInvoicingTaxMny;

    private String contractStatus;

    private String changeStatus;

    private Integer supplementFlag;

    /**
     * mainContractId, mainContractName and mainContractCode together identify the main contract;
     * the name and code are stored next to the id rather than looked up.
     */
    private Long mainContractId;

    private String mainContractName;

    private String mainContractCode;

    private String customerName;

    private Integer isSuspend;

    private Integer isRelieve;

    private Integer isFinish;

    private String billPushFlag;

    private BigDecimal sumSettleMny;

    private BigDecimal sumSettleTaxMny;
}
