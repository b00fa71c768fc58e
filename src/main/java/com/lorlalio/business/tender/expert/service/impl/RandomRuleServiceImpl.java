/*
 * Empty Spring service bean named "randomRuleService". All RandomRuleEntity operations come from
 * BaseServiceImpl, parameterised with RandomRuleMapper, and other beans reach it through
 * IRandomRuleService.
 */
package com.lorlalio.business.tender.expert.service.impl;

import com.lorlalio.business.tender.expert.bean.RandomRuleEntity;
import com.lorlalio.business.tender.expert.mapper.RandomRuleMapper;
import com.lorlalio.business.tender.expert.service.IRandomRuleService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("randomRuleService")
public class RandomRuleServiceImpl extends BaseServiceImpl<RandomRuleMapper, RandomRuleEntity> implements IRandomRuleService {


}
