/*
 * Carries one budget's share of a quote: the quote and budget keys, the budget version and five
 * item lists that start empty rather than null.
 */
package com.lorlalio.business.steelstructure.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 报价清单, with its five item trees as the entity holds them.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QuoteDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long quoteId;
    private Long budgetId;
    private String budgetCode;
    /**
     * Only the QuoteDetailMeasureVO rows carry figures; the other four lists hold structure alone.
     */
    private List<QuoteDetailCostVO> costList = new ArrayList<>();
    private List<QuoteDetailSubVO> subList = new ArrayList<>();
    private List<QuoteDetailMeasureVO> measureList = new ArrayList<>();
    private List<QuoteDetailOtherVO> otherList = new ArrayList<>();
    private List<QuoteDetailFeeVO> feeList = new ArrayList<>();
    private Integer budgetVersion;
}
