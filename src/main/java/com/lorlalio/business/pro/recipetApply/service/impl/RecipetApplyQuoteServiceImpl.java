package com.lorlalio.business.pro.recipetApply.service.impl;

import com.lorlalio.business.pro.recipetApply.bean.RecipetApplyQuoteEntity;
import com.lorlalio.business.pro.recipetApply.mapper.RecipetApplyQuoteMapper;
import com.lorlalio.business.pro.recipetApply.service.IRecipetApplyQuoteService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description: service实现类
 */
@Service("recipetApplyQuoteService")
public class RecipetApplyQuoteServiceImpl extends BaseServiceImpl<RecipetApplyQuoteMapper, RecipetApplyQuoteEntity> implements IRecipetApplyQuoteService {

}
