/*
 * Spring service for QuoteDetailMeasureEntity rows; it has no members of its own, so all behaviour
 * comes from BaseServiceImpl bound to QuoteDetailMeasureMapper.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.QuoteDetailMeasureEntity;
import com.lorlalio.business.pro.income.mapper.QuoteDetailMeasureMapper;
import com.lorlalio.business.pro.income.service.IQuoteDetailMeasureService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean name quoteDetailMeasureService is what injection by name must match.
 */
@Service("quoteDetailMeasureService")
public class QuoteDetailMeasureServiceImpl extends BaseServiceImpl<QuoteDetailMeasureMapper, QuoteDetailMeasureEntity> implements IQuoteDetailMeasureService {
}
