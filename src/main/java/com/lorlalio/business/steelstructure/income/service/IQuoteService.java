/*
 * Adds to IBaseService for QuoteEntity a save returning the VO, detail and history reads by id, a
 * contract check returning a String, and a pool push and delete taking a VO and an id.
 */
package com.lorlalio.business.steelstructure.income.service;

import com.lorlalio.business.steelstructure.income.bean.QuoteEntity;
import com.lorlalio.business.steelstructure.income.vo.QuoteHistoryVO;
import com.lorlalio.business.steelstructure.income.vo.QuoteVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 报价: the quote bills against a budget.
 */
public interface IQuoteService extends IBaseService<QuoteEntity> {

    QuoteVO saveOrUpdate(QuoteVO saveorUpdateVO);

    QuoteVO queryDetail(Long id);

    String validateContract(Long id);

    QuoteHistoryVO queryQuoteHistory(Long id);

    boolean pushSettleToPool(QuoteVO vo);

    boolean delSettleFromPool(Long id);
}
