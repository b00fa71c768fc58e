/*
 * Spring service for QuoteDetailOtherEntity rows; it adds no members, so every operation comes
 * from BaseServiceImpl bound to QuoteDetailOtherMapper.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.QuoteDetailOtherEntity;
import com.lorlalio.business.pro.income.mapper.QuoteDetailOtherMapper;
import com.lorlalio.business.pro.income.service.IQuoteDetailOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Injection by name must use quoteDetailOtherService.
 */
@Service("quoteDetailOtherService")
public class QuoteDetailOtherServiceImpl extends BaseServiceImpl<QuoteDetailOtherMapper, QuoteDetailOtherEntity> implements IQuoteDetailOtherService {
}
