/*
 * Binds QuoteDetailFeeMapper and QuoteDetailFeeEntity to BaseServiceImpl to provide the
 * IQuoteDetailFeeService operations.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.bean.QuoteDetailFeeEntity;
import com.lorlalio.business.steelstructure.income.mapper.QuoteDetailFeeMapper;
import com.lorlalio.business.steelstructure.income.service.IQuoteDetailFeeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Declares no members, so all behaviour comes from BaseServiceImpl; name-based lookups must use
 * the bean name quoteDetailFeeService.
 */
@Service("quoteDetailFeeService")
public class QuoteDetailFeeServiceImpl extends BaseServiceImpl<QuoteDetailFeeMapper, QuoteDetailFeeEntity> implements IQuoteDetailFeeService {

}
