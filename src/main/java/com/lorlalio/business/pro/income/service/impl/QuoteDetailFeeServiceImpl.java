/*
 * Spring service for QuoteDetailFeeEntity rows; it declares nothing itself, so all operations come
 * from BaseServiceImpl bound to QuoteDetailFeeMapper.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.QuoteDetailFeeEntity;
import com.lorlalio.business.pro.income.mapper.QuoteDetailFeeMapper;
import com.lorlalio.business.pro.income.service.IQuoteDetailFeeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Any injection by name must use quoteDetailFeeService.
 */
@Service("quoteDetailFeeService")
public class QuoteDetailFeeServiceImpl extends BaseServiceImpl<QuoteDetailFeeMapper, QuoteDetailFeeEntity> implements IQuoteDetailFeeService {
}
