/*
 * Carries a subcontract settlement bill together with its child rows (deductions, details, odd
 * jobs, others, pickings, salaries and settlement payments), its running and per-node totals, and
 * its signing state. Lombok's @Data generates every getter and setter.
 * @EqualsAndHashCode(callSuper = true) also compares the fields inherited from BaseVO, so two
 * bills with the same values here but different base fields are not equal. Only the annotated
 * fields feed the pool conversion; the child lists and totals stay on the bill.
 */
package com.lorlalio.business.settle.vo;

import com.lorlalio.business.contractpub.util.ConvertField;
import com.lorlalio.framework.skeleton.template.BaseVO;

import com.lorlalio.business.prosub.settlePayment.SettlePaymentVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包结算单: the fields marked {@link ConvertField} are copied into the settle pool's row
 * (BeanConvertorUtil), its id as the pool's sourceId.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SettleVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ConvertField(targetField = "sourceId")
    private Long id;
    @ConvertField
    private String billCode;
    private Integer billPushFlag;
    @ConvertField
    private Integer billState;
    private BigDecimal contractBillTaxMny;
    private String contractCode;
    @ConvertField
    private Long contractId;
    private String contractName;
    private BigDecimal contractPayMny;
    private Integer contractType;
    private Long createUserId;
    private Long employeeId;
    private String memo;
    /**
     * targetField is set, so this amount lands in the pool's curMny column whatever this field is
     * called. taxMny and tax go to curTaxMny and curTax the same way. Renaming any of these three
     * leaves the mapping intact, but changing a targetField string moves the value to another pool
     * field.
     */
    @ConvertField(targetField = "curMny")
    private BigDecimal mny;
    @ConvertField
    private Long orgId;
    @ConvertField
    private Long projectId;
    private BigDecimal pushCostTaxMny;
    private Integer pushPoolFlag;
    private String relationFlag;
    private List<SettleDeductVO> settleDeductList;
    private List<SettleDetailVO> settleDetailList;
    private List<SettleOddjobVO> settleOddjobList;
    private List<SettleOtherVO> settleOtherList;
    private List<SettlePickingVO> settlePickingList;
    private Integer settleType;
    private Integer signatureStatus;
    private String sourceSystemId;
    private Long supplierId;
    private Integer supplierSignStatus;
    @ConvertField(targetField = "curTaxMny")
    private BigDecimal taxMny;
    private BigDecimal totalProcessDifference;
    private BigDecimal totalProcessTaxDifference;
    private BigDecimal totalTaxMny;
    private List<Long> attachIds;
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
    private List<SettleSalaryVO> settleSalaryList;
    private Date supOperateTime;
    private String supOperatorName;
    private String supOperatorPhone;
    private String supOperatorUserCode;

    /**
     * settleDate is the only date copied to the pool, under its own name because no targetField is
     * given. minSettleDate, commitDate and effectiveDate stay on the bill.
     */
    @ConvertField
    private Date settleDate;

    @ConvertField(targetField = "curTax")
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

    private Date minSettleDate;

    /**
     * The three name fields are plain strings beside the numeric billState and status fields. They
     * are not converted to the pool and must be filled separately from the codes.
     */
    private String billStateName;

    private String signStatusName;

    private String signatureStatusName;

    private List<SettlePaymentVO> settlePaymentList;
}
