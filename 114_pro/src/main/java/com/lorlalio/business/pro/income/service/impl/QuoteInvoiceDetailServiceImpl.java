/*
 * Spring service for QuoteInvoiceDetailEntity rows; it declares nothing of its own, so every
 * operation comes from BaseServiceImpl bound to QuoteInvoiceDetailMapper.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.QuoteInvoiceDetailEntity;
import com.lorlalio.business.pro.income.mapper.QuoteInvoiceDetailMapper;
import com.lorlalio.business.pro.income.service.IQuoteInvoiceDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean name quoteInvoiceDetailService is what any injection by name must match.
 */
@Service("quoteInvoiceDetailService")
public class QuoteInvoiceDetailServiceImpl extends BaseServiceImpl<QuoteInvoiceDetailMapper, QuoteInvoiceDetailEntity> implements IQuoteInvoiceDetailService {
}
