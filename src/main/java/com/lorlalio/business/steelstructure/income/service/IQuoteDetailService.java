/*
 * Service for QuoteDetailEntity that adds one read by id, returning a QuoteDetailVO.
 */
package com.lorlalio.business.steelstructure.income.service;

import com.lorlalio.business.steelstructure.income.bean.QuoteDetailEntity;
import com.lorlalio.business.steelstructure.income.vo.QuoteDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IQuoteDetailService extends IBaseService<QuoteDetailEntity> {

    /**
     * The detail's own row, without its item lists.
     */
    QuoteDetailVO queryBudgetDetail(Long id);
}
