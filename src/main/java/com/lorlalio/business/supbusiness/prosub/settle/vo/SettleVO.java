/*
 * Holds a subcontract settlement as one flat object: header codes and ids, status flags as Integer
 * codes, money amounts as BigDecimal, and the child rows as lists of entity beans rather than VOs.
 * Lombok @Data writes every getter, setter, equals, hashCode and toString, and callSuper = true
 * folds the BaseVO fields into equality and hashing. No field has an initializer, so every list
 * and amount is null until a caller sets it.
 */
package com.lorlalio.business.supbusiness.prosub.settle.vo;

import com.lorlalio.business.supbusiness.prosub.settle.bean.SettleDeductEntity;
import com.lorlalio.business.supbusiness.prosub.settle.bean.SettleDetailEntity;
import com.lorlalio.business.supbusiness.prosub.settle.bean.SettleOddjobEntity;
import com.lorlalio.business.supbusiness.prosub.settle.bean.SettleOtherEntity;
import com.lorlalio.business.supbusiness.prosub.settle.bean.SettlePickingEntity;
import com.lorlalio.business.supbusiness.prosub.settle.bean.SettleSalaryEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A subcontract settlement as callers read it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SettleVO extends BaseVO {
    /**
     * Kept at 1 so Java serialization can read older instances across compatible changes such as
     * an added field, while retyping a field breaks that.
     */
    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billPushFlag;
    private Integer billState;
    /**
     * Lombok equals compares BigDecimal with equals, which counts scale, so two settlements
     * holding 1.0 and 1.00 here are unequal.
     */
    private BigDecimal contractBillTaxMny;
    private String contractCode;
    private Long contractId;
    private String contractName;
    private BigDecimal contractPayMny;
    private Integer contractType;
    private Long createUserId;
    private Long employeeId;
    private String memo;
    private BigDecimal mny;
    private Long orgId;
    private Long projectId;
    private BigDecimal pushCostTaxMny;
    private Integer pushPoolFlag;
    private String relationFlag;
    /**
     * These lists carry persistence entities directly, so a caller reads and can change the same
     * bean types that the mappers store.
     */
    private List<SettleDeductEntity> settleDeductList;
    private List<SettleDetailEntity> settleDetailList;
    private List<SettleOddjobEntity> settleOddjobList;
    private List<SettleOtherEntity> settleOtherList;
    private List<SettlePickingEntity> settlePickingList;
    private Integer settleType;
    private Integer signatureStatus;
    private String sourceSystemId;
    private Long supplierId;
    private Integer supplierSignStatus;
    private BigDecimal taxMny;
    private BigDecimal totalProcessDifference;
    private BigDecimal totalProcessTaxDifference;
    private BigDecimal totalTaxMny;
    /**
     * Only ids travel here; the attachment records themselves are not part of this object.
     */
    private List<Long> attachIds;
    /**
     * Lombok getters hand back the stored Date itself, and Date is mutable, so changing the
     * returned value changes this object.
     */
    private Date commitDate;
    private String commitUserCode;
    private String commitUserName;
    private BigDecimal deductProcessMny;
    private BigDecimal deductProcessTaxMny;
    private Date effectiveDate;
    private Integer filingStatus;
    private BigDecimal oddjobProcessMny;
    private BigDecimal oddjobProcessTaxMny;
    private BigDecimal otherProcessMny;
    private BigDecimal otherProcessTaxMny;
    private BigDecimal pickingProcessMny;
    private BigDecimal pickingProcessTaxMny;
    private String proportionFlag;
    private BigDecimal pushCostMny;
    private BigDecimal pushCostTax;
    private List<SettleSalaryEntity> settleSalaryList;
    private Date supOperateTime;
    private String supOperatorName;
    private String supOperatorPhone;
    private String supOperatorUserCode;
    private Date settleDate;
    private BigDecimal tax;
    private BigDecimal lastTaxMny;
    private BigDecimal lastMny;
    private BigDecimal totalProcessTaxMny;
    private BigDecimal totalProcessMny;
    private BigDecimal lastNodeTaxMny;
    private BigDecimal lastNodeMny;
    private BigDecimal totalNodeTaxDifference;
    private BigDecimal totalNodeDifference;
    private BigDecimal totalSettlePaymentTaxMny;
    private BigDecimal totalSettlePaymentMny;
    private Integer settleTimes;
    private BigDecimal contractTaxMny;
    private String sourceId;
    private Long supOperateFileId;
    private String projectName;
    private String supplierName;
    private String firstPartyName;
    private String employeeName;
}
