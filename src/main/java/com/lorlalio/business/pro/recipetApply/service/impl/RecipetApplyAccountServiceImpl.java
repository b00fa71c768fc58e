package com.lorlalio.business.pro.recipetApply.service.impl;

import com.lorlalio.business.pro.recipetApply.bean.RecipetApplyAccountEntity;
import com.lorlalio.business.pro.recipetApply.mapper.RecipetApplyAccountMapper;
import com.lorlalio.business.pro.recipetApply.service.IRecipetApplyAccountService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description: service实现类
 */
@Service("recipetApplyAccountService")
public class RecipetApplyAccountServiceImpl extends BaseServiceImpl<RecipetApplyAccountMapper, RecipetApplyAccountEntity> implements IRecipetApplyAccountService {

}
