/*
 * Spring service for award and punishment records, registered as awardPunishService; its body is
 * empty, so every operation comes from BaseServiceImpl bound to AwardPunishMapper and
 * AwardPunishEntity.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.bean.AwardPunishEntity;
import com.lorlalio.business.steelstructure.income.mapper.AwardPunishMapper;
import com.lorlalio.business.steelstructure.income.service.IAwardPunishService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("awardPunishService")
public class AwardPunishServiceImpl extends BaseServiceImpl<AwardPunishMapper, AwardPunishEntity> implements IAwardPunishService {
}
