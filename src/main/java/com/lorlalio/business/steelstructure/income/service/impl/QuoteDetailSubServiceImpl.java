/*
 * Binds QuoteDetailSubMapper and QuoteDetailSubEntity to BaseServiceImpl to provide the
 * IQuoteDetailSubService operations.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.bean.QuoteDetailSubEntity;
import com.lorlalio.business.steelstructure.income.mapper.QuoteDetailSubMapper;
import com.lorlalio.business.steelstructure.income.service.IQuoteDetailSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Declares no members, so all behaviour comes from BaseServiceImpl; name-based lookups must use
 * the bean name quoteDetailSubService.
 */
@Service("quoteDetailSubService")
public class QuoteDetailSubServiceImpl extends BaseServiceImpl<QuoteDetailSubMapper, QuoteDetailSubEntity> implements IQuoteDetailSubService {

}
