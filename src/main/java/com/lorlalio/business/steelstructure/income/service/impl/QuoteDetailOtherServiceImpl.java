/*
 * Binds QuoteDetailOtherMapper and QuoteDetailOtherEntity to BaseServiceImpl to provide the
 * IQuoteDetailOtherService operations.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.bean.QuoteDetailOtherEntity;
import com.lorlalio.business.steelstructure.income.mapper.QuoteDetailOtherMapper;
import com.lorlalio.business.steelstructure.income.service.IQuoteDetailOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Declares no members, so all behaviour comes from BaseServiceImpl; name-based lookups must use
 * the bean name quoteDetailOtherService.
 */
@Service("quoteDetailOtherService")
public class QuoteDetailOtherServiceImpl extends BaseServiceImpl<QuoteDetailOtherMapper, QuoteDetailOtherEntity> implements IQuoteDetailOtherService {

}
