/*
 * View object for a fee application, with Lombok accessors and equals and hashCode that also cover
 * BaseVO's fields. It carries lists of detail and file entities next to the flat header fields for
 * the project, contract, supplier, purchaser and payment.
 */
package com.lorlalio.business.zdsmaterial.material.vo;

import com.lorlalio.business.zdsmaterial.material.bean.MatFeeApplyDetailEntity;
import com.lorlalio.business.zdsmaterial.material.bean.MatFeeApplyFileDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A fee application as the service saves and answers it (the entity's fields), with the contract's applied,
 * approved and accepted totals (totalApplyMoney, approveMoney, storeMoney) of the amount lookups.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MatFeeApplyVO extends BaseVO {

    /**
     * A fixed serialization id keeps serialized instances readable as long as the class stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * These lists hold entity types rather than view objects and have no initial value, so they
     * stay null until they are set.
     */
    private List<MatFeeApplyDetailEntity> detailList;
    private List<MatFeeApplyFileDetailEntity> fileList;
    private String billCode;
    private Integer billState;
    private String sourceType;
    private Long sourceId;
    private Integer receiveStatus;
    private Long orgId;
    private Long belongUnitId;
    private String belongUnit;
    private String projectCode;
    private String projectSid;
    private String projectName;
    private Long contractId;
    private String contractName;
    private BigDecimal contractMoney;
    private Long supplierId;
    private String supplierName;
    private String contactBank;
    private String contactBankAccount;
    private String supplierManagerName;
    private String supplierManagerPhone;
    private String supplierMemo;
    private Long purchaseWorkerId;
    private String purchaseWorkerName;
    /**
     * totalApplyMny and totalApplyMoney are separate properties, so setting one leaves the other
     * unchanged.
     */
    private BigDecimal totalApplyMny;
    private BigDecimal totalApplyMoney;
    /**
     * approveMoney and approveMny are likewise two distinct properties with independent values.
     */
    private BigDecimal approveMoney;
    private BigDecimal approveMny;
    private BigDecimal storeMoney;
    /**
     * payMny and unPayMny are held as given; nothing here derives one from the other or from
     * payProgress.
     */
    private BigDecimal payMny;
    private BigDecimal unPayMny;
    private String payProgress;
    private String paymentWayCom;
    private String paymentPeriodCom;
    private String useMemo;
}
