/*
 * Service bean "lightRuleLevelService" with no code of its own: all its handling of
 * LightRuleLevelEntity rows through LightRuleLevelMapper comes from BaseServiceImpl.
 */
package com.lorlalio.business.progress.service.impl;

import com.lorlalio.business.progress.bean.LightRuleLevelEntity;
import com.lorlalio.business.progress.mapper.LightRuleLevelMapper;
import com.lorlalio.business.progress.service.ILightRuleLevelService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("lightRuleLevelService")
public class LightRuleLevelServiceImpl extends BaseServiceImpl<LightRuleLevelMapper, LightRuleLevelEntity> implements ILightRuleLevelService {
}
