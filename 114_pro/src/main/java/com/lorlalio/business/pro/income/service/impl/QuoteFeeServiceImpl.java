package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.QuoteFeeEntity;
import com.lorlalio.business.pro.income.mapper.QuoteFeeMapper;
import com.lorlalio.business.pro.income.service.IQuoteFeeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName QuoteFeeServiceImpl
 */
@Service("quoteFeeService")
public class QuoteFeeServiceImpl extends BaseServiceImpl<QuoteFeeMapper, QuoteFeeEntity> implements IQuoteFeeService {
}
