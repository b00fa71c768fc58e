/*
 * Declares the quote service over QuoteEntity and adds one method that returns a BigDecimal quote
 * total for an Integer, a tax type, project ids and a contract id.
 */
package com.lorlalio.business.income.service;

import com.lorlalio.business.income.bean.QuoteEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;

/**
 * 清单报价单服务接口类。
 *
 */
public interface IQuoteService extends IBaseService<QuoteEntity> {
    BigDecimal totalQuoteMoney(Integer integer, String taxTypeMain, List<Long> projectIds, Long contractId);
}
