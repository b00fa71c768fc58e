/*
 * Registers a Spring bean named scenePlanViewService that inherits all of its data operations from
 * BaseServiceImpl, bound to ScenePlanViewMapper and ScenePlanViewEntity, and adds none of its own.
 */
package com.lorlalio.business.scene.service.impl;

import com.lorlalio.business.scene.bean.ScenePlanViewEntity;
import com.lorlalio.business.scene.mapper.ScenePlanViewMapper;
import com.lorlalio.business.scene.service.IScenePlanViewService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("scenePlanViewService")
public class ScenePlanViewServiceImpl extends BaseServiceImpl<ScenePlanViewMapper, ScenePlanViewEntity> implements IScenePlanViewService {
	
}
