package com.lorlalio.business.pro.recipetApply.service.impl;

import com.lorlalio.business.pro.recipetApply.bean.RecipetApplyAwardPunishEntity;
import com.lorlalio.business.pro.recipetApply.mapper.RecipetApplyAwardPunishMapper;
import com.lorlalio.business.pro.recipetApply.service.IRecipetApplyAwardPunishService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description: service实现类
 */
@Service("recipetApplyAwardPunishService")
public class RecipetApplyAwardPunishServiceImpl extends BaseServiceImpl<RecipetApplyAwardPunishMapper, RecipetApplyAwardPunishEntity> implements IRecipetApplyAwardPunishService {

}
