/*
 * Declares the service for QuoteEntity records, adding save-or-update and detail lookup through
 * QuoteVO, a String-returning contract check, a history query, and pushing settlements to or
 * deleting them from a pool.
 */
package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.QuoteEntity;
import com.lorlalio.business.pro.income.vo.QuoteHistoryVO;
import com.lorlalio.business.pro.income.vo.QuoteVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName: IQuoteService
 * @Description: 合作单位参与计价接口
 */
public interface IQuoteService extends IBaseService<QuoteEntity> {

    QuoteVO saveOrUpdate(QuoteVO quoteVO);
    QuoteVO queryDetail(Long calcBillId);

    String validateContract(Long id);
    QuoteHistoryVO queryQuoteHistory(Long quoteId);

    boolean pushSettleToPool(QuoteVO vo);
    boolean delSettleFromPool(Long calcId);
}
