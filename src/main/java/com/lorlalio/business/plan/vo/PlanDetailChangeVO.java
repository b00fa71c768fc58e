/*
 * Lombok data carrier for one row of a plan change, nested as a tree through children. It pairs
 * current quantities with their original values and carries the per-row price, tax and money
 * figures.
 */
package com.lorlalio.business.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * The generated equals, hashCode and toString walk into children, so their cost grows with the
 * size of the subtree below a row.
 */
@Data
public class PlanDetailChangeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Date biddingDate;

    private Integer changeType;

    private String demandAndKeyPoint;

    private String detailCode;

    private String detailMeasureRules;

    private String detailName;

    private Long docCategoryId;

    private Long docId;

    private Boolean importFlag;

    private Boolean leafFlag;

    private String machinerySupplyMode;

    private Long mainEconomicResponsibilityId;

    private String mainProjectScope;

    private String materialSupplyMode;

    private String memo;

    private Long parentId;

    private Long paymentWayId;

    private Long planId;

    /**
     * BigDecimal.equals also compares scale, so two rows whose planMny is 1.0 and 1.00 are not
     * equal under the generated equals.
     */
    private BigDecimal planMny;

    private BigDecimal planNum;

    private BigDecimal planPrice;

    private BigDecimal planTaxMny;

    private BigDecimal planTaxPrice;

    private Date predictEndDate;

    private Date predictStartDate;

    private Long priceWayId;

    private String purchaseCode;

    private Long purchaseFormId;

    private Long purchaseObjectId;

    private Long purchaseWayId;

    private String status;

    private Long subWayId;

    private String supplierQualificationRequirement;

    private Long targetId;

    private BigDecimal taxRate;

    private String tid;

    private String tpid;

    private String unit;

    private Integer useNum;

    private Integer useState;

    private String warnType;

    private Integer sourceType;

    private Long sourceId;

    private String docCategoryName;

    private String docInnerCode;

    private String workContent;

    private Long unitId;

    private BigDecimal targetNum;

    private BigDecimal tax;

    private String changeTypeDesc;

    private String treeIndex;

    /**
     * Together with originalPlanNum below, this keeps the value from before the change next to
     * targetNum and planNum.
     */
    private BigDecimal originalTargetNum;

    private BigDecimal originalPlanNum;

    /**
     * Null until set, the same as on an unchanged row.
     */
    private List<PlanDetailChangeVO> children;
}
