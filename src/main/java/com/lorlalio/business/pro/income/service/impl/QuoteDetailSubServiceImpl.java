/*
 * Spring service for QuoteDetailSubEntity rows; it declares nothing itself, so all behaviour comes
 * from BaseServiceImpl bound to QuoteDetailSubMapper.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.QuoteDetailSubEntity;
import com.lorlalio.business.pro.income.mapper.QuoteDetailSubMapper;
import com.lorlalio.business.pro.income.service.IQuoteDetailSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Injection by name must use quoteDetailSubService.
 */
@Service("quoteDetailSubService")
public class QuoteDetailSubServiceImpl extends BaseServiceImpl<QuoteDetailSubMapper, QuoteDetailSubEntity> implements IQuoteDetailSubService {
}
