/*
 * Maps one row of ejc_promaterial_pay_contract, a payment request against a contract, for
 * MyBatis-Plus. PayContractController reads and writes it: handleData recomputes sumApplyMny,
 * applyMnyCn and endthisPayScaleByContract; updateInfo and updateReceiveInvoiceFlag change single
 * flags; submitGF sets changState and returnReason.
 */
package com.lorlalio.business.promaterial.finance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A payment request of a material contract (buyer's or supplier's side).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_pay_contract")
public class PayContractEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Long contractId;
    private String contractName;
    private Long projectId;
    private String projectName;
    private Long orgId;
    private String orgName;
    private Long applyUserId;
    private String applyUserName;
    private Date applyTime;
    private BigDecimal applyMny;
    private Long receiveUnitId;
    private String receiveUnitName;
    private Long feeType;
    private String payReason;
    private Integer payStatus;
    private BigDecimal payMny;
    private Integer billState;
    /**
     * deleteGF compares this with the string "1" and refuses to delete such requests.
     */
    private String sourceType;
    private Integer receiveInvoiceFlag;
    private Boolean closeFlag;
    private String closeState;
    private Date closeTime;
    private String closeUser;
    private Long supplierEmployeeId;
    private Long supplierId;
    /**
     * Sum of applyMny over earlier requests of the same contract and organisation, as handleData
     * computes it.
     */
    private BigDecimal sumApplyMny;
    private BigDecimal contractMny;
    /**
     * Per cent of contractMny covered by sumApplyMny plus this request's applyMny; handleData
     * multiplies the ratio by one hundred.
     */
    private BigDecimal endthisPayScaleByContract;
    private Integer invoiceFlag;
    private String changState;
    private String returnReason;

    private Date confirmTime;
    private Long employeeId;
    private String employeeName;
    private String payAccountName;
    private String payAccountNum;
    private String payAccountBank;
    private BigDecimal applyMnyBeforeClose;
    private String applyMnyCn;
    private String accountName;
    private String payUnitName;
    private BigDecimal thisDeductMny;
    private BigDecimal curPenaltyMoney;
    private Date approveTime;
}
