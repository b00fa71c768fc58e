/*
 * Serves single quote detail rows. It reads one row by id and returns it as a QuoteDetailVO, while
 * the inherited base service provides the detail saves and deletes that
 * QuoteServiceImpl.saveOrUpdate runs for each row.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.bean.QuoteDetailEntity;
import com.lorlalio.business.steelstructure.income.mapper.QuoteDetailMapper;
import com.lorlalio.business.steelstructure.income.service.IQuoteDetailService;
import com.lorlalio.business.steelstructure.income.vo.QuoteDetailVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("quoteDetailService")
public class QuoteDetailServiceImpl extends BaseServiceImpl<QuoteDetailMapper, QuoteDetailEntity> implements IQuoteDetailService {

    /**
     * As the budget's own queryBudgetDetail: the row alone, its item lists not loaded.
     */
    @Override
    public QuoteDetailVO queryBudgetDetail(Long id) {
        // getById comes from the inherited base service, and BeanMapper maps the row onto the VO's
        // matching properties.
        return BeanMapper.map(getById(id), QuoteDetailVO.class);
    }
}
