package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.QuoteClaimEntity;
import com.lorlalio.business.pro.income.mapper.QuoteClaimMapper;
import com.lorlalio.business.pro.income.service.IQuoteClaimService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName QuoteClaimServiceImpl
 */
@Service("quoteClaimService")
public class QuoteClaimServiceImpl extends BaseServiceImpl<QuoteClaimMapper, QuoteClaimEntity> implements IQuoteClaimService {
}
