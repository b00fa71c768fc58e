package com.lorlalio.business.steelstructure.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.business.steelstructure.income.bean.QuoteDetailCostEntity;
import com.lorlalio.business.steelstructure.income.bean.QuoteDetailFeeEntity;
import com.lorlalio.business.steelstructure.income.bean.QuoteDetailMeasureEntity;
import com.lorlalio.business.steelstructure.income.bean.QuoteDetailOtherEntity;
import com.lorlalio.business.steelstructure.income.bean.QuoteDetailSubEntity;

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
    private List<QuoteDetailCostEntity> costList = new ArrayList<>();
    private List<QuoteDetailSubEntity> subList = new ArrayList<>();
    private List<QuoteDetailMeasureEntity> measureList = new ArrayList<>();
    private List<QuoteDetailOtherEntity> otherList = new ArrayList<>();
    private List<QuoteDetailFeeEntity> feeList = new ArrayList<>();
}
