/*
 * Lombok data carrier for one row of a plan, nested as a tree through children, with quantities,
 * prices, tax and money figures plus the purchase settings of the row.
 */
package com.lorlalio.business.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * The generated equals and hashCode ignore BaseVO's fields and recurse through children.
 */
@Data
public class PlanDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long planId;

    private Integer sourceType;

    private Long sourceId;

    private Long docCategoryId;

    private String docCategoryName;

    private Long docId;

    private String docInnerCode;

    private String detailCode;

    private String detailName;

    private String workContent;

    private String detailMeasureRules;

    private Long unitId;

    private String unit;

    private BigDecimal targetNum;

    private BigDecimal planNum;

    private BigDecimal planPrice;

    private BigDecimal taxRate;

    /**
     * BigDecimal keeps the scale it is given, and the generated equals treats 5.0 and 5.00 as
     * different values.
     */
    private BigDecimal planMny;

    private BigDecimal planTaxPrice;

    private BigDecimal planTaxMny;

    private BigDecimal tax;

    private Integer changeType;

    private String changeTypeDesc;

    private Long targetId;

    private String memo;

    private Long parentId;

    private Boolean leafFlag;

    private String treeIndex;

    private String tid;

    private String tpid;

    private Integer useNum;

    private Integer useState;

    private String purchaseCode;

    private String mainProjectScope;

    private String machinerySupplyMode;

    private String materialSupplyMode;

    private Long purchaseFormId;

    private Long purchaseWayId;

    private Long subWayId;

    private Long priceWayId;

    private Long paymentWayId;

    private Long purchaseObjectId;

    private Long mainEconomicResponsibilityId;

    private Date predictStartDate;

    private Date predictEndDate;

    private Date biddingDate;

    private String supplierQualificationRequirement;

    private String demandAndKeyPoint;

    private String status;

    /**
     * Null until set, so a row without children may have null here rather than an empty list.
     */
    private List<PlanDetailVO> children;
}
