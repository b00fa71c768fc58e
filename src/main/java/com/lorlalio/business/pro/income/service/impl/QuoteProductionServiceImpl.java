package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.QuoteProductionEntity;
import com.lorlalio.business.pro.income.mapper.QuoteProductionMapper;
import com.lorlalio.business.pro.income.service.IQuoteProductionService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName QuoteProductionServiceImpl
 */
@Service("quoteProductionService")
public class QuoteProductionServiceImpl extends BaseServiceImpl<QuoteProductionMapper, QuoteProductionEntity> implements IQuoteProductionService {
}
