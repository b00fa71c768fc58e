/*
 * Spring service for QuoteDetailCostEntity rows; it adds no members, so all behaviour comes from
 * BaseServiceImpl bound to QuoteDetailCostMapper.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.QuoteDetailCostEntity;
import com.lorlalio.business.pro.income.mapper.QuoteDetailCostMapper;
import com.lorlalio.business.pro.income.service.IQuoteDetailCostService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Injection by name must use quoteDetailCostService.
 */
@Service("quoteDetailCostService")
public class QuoteDetailCostServiceImpl extends BaseServiceImpl<QuoteDetailCostMapper, QuoteDetailCostEntity> implements IQuoteDetailCostService {
}
