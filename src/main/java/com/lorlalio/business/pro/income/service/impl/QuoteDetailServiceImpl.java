package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.QuoteDetailEntity;
import com.lorlalio.business.pro.income.mapper.QuoteDetailMapper;
import com.lorlalio.business.pro.income.service.IQuoteDetailService;
import com.lorlalio.business.pro.income.vo.QuoteDetailVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 预结算清单: saved and loaded with its item trees through BaseServiceImpl; the budget lookup has
 * no caller in this program.
 */
@Service("quoteDetailService")
public class QuoteDetailServiceImpl extends BaseServiceImpl<QuoteDetailMapper, QuoteDetailEntity> implements IQuoteDetailService {

    @Override
    public QuoteDetailVO queryBudgetDetail(Long orgId) {
        throw new UnsupportedOperationException("queryBudgetDetail");
    }
}
