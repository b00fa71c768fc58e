/*
 * Carries one measure row of a quote detail with its child rows nested under it. Besides the
 * placement keys, it holds the item's measure figures and four groups of quote figures, plain,
 * last, sum and surplus, each with a num, a mny and a taxMny. Of the five quote row classes, only
 * this one carries figures.
 */
package com.lorlalio.business.steelstructure.income.vo;

import java.math.BigDecimal;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 措施项目 (measure item) of a quote's detail, as a tree: tid and tpid link a row to its parent, children holds its rows.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QuoteDetailMeasureVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long detailId;

    private String detailIndex;

    private Long parentId;

    private Boolean leafFlag;

    private String tid;

    private String tpid;

    private String shadowId;

    /**
     * Null until set, so any walk of the tree must check each node's children for null.
     */
    private List<QuoteDetailMeasureVO> children;
    private String measureCode;
    private String measureName;
    private String measureUnit;
    private BigDecimal measureNum;
    private BigDecimal measurePrice;
    private BigDecimal measureTaxPrice;
    private BigDecimal measureTaxRate;
    private BigDecimal measureMny;
    private BigDecimal measureTaxMny;
    private BigDecimal quoteNum;
    private BigDecimal quoteMny;
    private BigDecimal quoteTaxMny;
    private String memo;
    private BigDecimal lastQuoteNum;
    private BigDecimal lastQuoteMny;
    private BigDecimal lastQuoteTaxMny;
    private BigDecimal sumQuoteNum;
    private BigDecimal sumQuoteMny;
    private BigDecimal sumQuoteTaxMny;
    private BigDecimal surplusQuoteNum;
    private BigDecimal surplusQuoteMny;
    private BigDecimal surplusQuoteTaxMny;
    private Long budgetId;
    private Long budgetDetailId;
}
