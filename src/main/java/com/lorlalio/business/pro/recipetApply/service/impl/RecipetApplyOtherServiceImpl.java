package com.lorlalio.business.pro.recipetApply.service.impl;

import com.lorlalio.business.pro.recipetApply.bean.RecipetApplyOtherEntity;
import com.lorlalio.business.pro.recipetApply.mapper.RecipetApplyOtherMapper;
import com.lorlalio.business.pro.recipetApply.service.IRecipetApplyOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description: service实现类
 */
@Service("recipetApplyOtherService")
public class RecipetApplyOtherServiceImpl extends BaseServiceImpl<RecipetApplyOtherMapper, RecipetApplyOtherEntity> implements IRecipetApplyOtherService {

}
