/*
 * Holds one detail line of a settlement. contractId and contractDetailId tie it to a contract
 * detail, and settleId ties it to its settlement; it carries quantities, prices, amounts and
 * subject data.
 */
package com.lorlalio.business.settle.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok's equals compares each BigDecimal field with BigDecimal.equals, which counts scale, so a
 * detailNum of 1.0 and one of 1.00 make two rows unequal.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SettleDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractDetailId;

    private Long contractId;

    private BigDecimal currentTotalPrice;

    private String detailMeasurementRules;

    private String detailName;

    private BigDecimal detailNum;

    private BigDecimal detailPrice;

    private String detailSubjectCode;

    private Long detailSubjectId;

    private String detailSubjectName;

    private BigDecimal detailTaxPrice;

    private String detailUnit;

    private Long docCategoryId;

    private Long docId;

    private BigDecimal lastProcessNum;

    private String memo;

    private Long parentId;

    /**
     * Stored as given: nothing in this class works out the process differences from the prices or
     * quantities, so whoever fills the row keeps them in step.
     */
    private BigDecimal processDifference;

    private BigDecimal processTaxDifference;

    private Long settleId;

    private BigDecimal settleMny;

    private BigDecimal settleNum;

    private BigDecimal settleTaxMny;

    private Integer settleType;

    private String sourceBillCode;

    private BigDecimal totalNodeNum;

    private BigDecimal totalProcessNum;

    private String tpid;

    private String sourceType;

    private String tid;

    private BigDecimal detailTaxRate;

    private BigDecimal detailArtificialTaxPrice;

    private BigDecimal detailArtificialTaxMny;

    private String detailWorkContent;
}
