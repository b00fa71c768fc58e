/*
 * Carries one bill-of-quantities row of a change. It holds the current quantity, unit prices, tax
 * rate and amounts beside their beforeChange counterparts. Its children list is typed with this
 * same class, so rows can nest into a tree.
 */
package com.lorlalio.business.prosub.vo;

import java.util.List;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ChangeDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long changeId;

    /** 单价类型名称 (综合单价 …), as the change's cost control reads it */
    private String docPriceTypeName;

    private BigDecimal detailArtificialPrice;

    private String detailCode;

    private String detailMeasurementRules;

    /**
     * Amounts are BigDecimal, and the generated equals uses BigDecimal.equals, which also compares
     * scale: 5.0 and 5.00 make two rows unequal, so compare amounts with compareTo.
     */
    private BigDecimal detailMny;

    private String detailName;

    private BigDecimal detailNum;

    private BigDecimal detailPrice;

    private BigDecimal detailTaxMny;

    private BigDecimal detailTaxRate;

    private String detailUnit;

    private String detailWorkContent;

    private Long docCategoryId;

    private Long docId;

    private String historyPriceArea;

    private BigDecimal minDetailNum;

    private Long parentId;

    private Long srcTblId;

    private Integer useNum;

    /**
     * tid and tpid are string keys kept apart from the numeric parentId; TreeNodeBUtil documents
     * tpid as the parent row's tid.
     */
    private String tid;

    private String tpid;

    /**
     * Nested rows of this row. The generated equals, hashCode and toString walk into this list
     * recursively, so a row must never appear among its own descendants.
     */
    private List<ChangeDetailVO> children;

    /**
     * The beforeChange fields keep the values from before the change, so each can be set against
     * its current field (beforeChangeNum against detailNum, for example).
     */
    private BigDecimal beforeChangeArtificialPrice;

    private BigDecimal beforeChangeNum;

    private BigDecimal beforeChangePrice;

    private BigDecimal beforeChangeRate;

    private String changeType;

    private Integer sourceType;

    private BigDecimal detailBaseTargetResultNum;

    private String detailMemo;

    private BigDecimal detailTargetResultNum;

    private BigDecimal detailTargetResultPrice;

    private Long detailTargetResultSellId;

    private BigDecimal detailTaxPrice;

    private Integer treeIndex;
}
