package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.AwardPunishEntity;
import com.lorlalio.business.pro.income.mapper.AwardPunishMapper;
import com.lorlalio.business.pro.income.service.IAwardPunishService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: AwardPunishServiceImpl
 */
@Service("awardPunishService")
public class AwardPunishServiceImpl extends BaseServiceImpl<AwardPunishMapper, AwardPunishEntity> implements IAwardPunishService {

}
