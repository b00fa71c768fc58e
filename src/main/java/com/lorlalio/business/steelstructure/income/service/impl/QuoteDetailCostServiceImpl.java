/*
 * Binds QuoteDetailCostMapper and QuoteDetailCostEntity to BaseServiceImpl to provide the
 * IQuoteDetailCostService operations.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.bean.QuoteDetailCostEntity;
import com.lorlalio.business.steelstructure.income.mapper.QuoteDetailCostMapper;
import com.lorlalio.business.steelstructure.income.service.IQuoteDetailCostService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Declares no members, so all behaviour comes from BaseServiceImpl; name-based lookups must use
 * the bean name quoteDetailCostService.
 */
@Service("quoteDetailCostService")
public class QuoteDetailCostServiceImpl extends BaseServiceImpl<QuoteDetailCostMapper, QuoteDetailCostEntity> implements IQuoteDetailCostService {

}
