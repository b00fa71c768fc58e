/*
 * Spring service for QuoteReplySubEntity rows; it adds no members, so all operations come from
 * BaseServiceImpl bound to QuoteReplySubMapper.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.QuoteReplySubEntity;
import com.lorlalio.business.pro.income.mapper.QuoteReplySubMapper;
import com.lorlalio.business.pro.income.service.IQuoteReplySubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Injection by name must use quoteReplySubService.
 */
@Service("quoteReplySubService")
public class QuoteReplySubServiceImpl extends BaseServiceImpl<QuoteReplySubMapper, QuoteReplySubEntity> implements IQuoteReplySubService {
}
