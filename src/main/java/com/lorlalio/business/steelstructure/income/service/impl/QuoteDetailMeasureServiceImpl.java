/*
 * Binds QuoteDetailMeasureMapper and QuoteDetailMeasureEntity to BaseServiceImpl to provide the
 * IQuoteDetailMeasureService operations.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.bean.QuoteDetailMeasureEntity;
import com.lorlalio.business.steelstructure.income.mapper.QuoteDetailMeasureMapper;
import com.lorlalio.business.steelstructure.income.service.IQuoteDetailMeasureService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Declares no members, so all behaviour comes from BaseServiceImpl; name-based lookups must use
 * the bean name quoteDetailMeasureService.
 */
@Service("quoteDetailMeasureService")
public class QuoteDetailMeasureServiceImpl extends BaseServiceImpl<QuoteDetailMeasureMapper, QuoteDetailMeasureEntity> implements IQuoteDetailMeasureService {

}
