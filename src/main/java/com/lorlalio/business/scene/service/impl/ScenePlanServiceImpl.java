/*
 * Registers a Spring bean named scenePlanService that adds nothing to BaseServiceImpl, which is
 * bound here to ScenePlanMapper and ScenePlanEntity.
 */
package com.lorlalio.business.scene.service.impl;

import com.lorlalio.business.scene.bean.ScenePlanEntity;
import com.lorlalio.business.scene.mapper.ScenePlanMapper;
import com.lorlalio.business.scene.service.IScenePlanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("scenePlanService")
public class ScenePlanServiceImpl extends BaseServiceImpl<ScenePlanMapper, ScenePlanEntity> implements IScenePlanService {
	
}
