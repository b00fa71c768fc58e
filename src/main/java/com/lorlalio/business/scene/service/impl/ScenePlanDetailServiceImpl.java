/*
 * Registers a Spring bean named scenePlanDetailService whose body is empty, so all of its
 * behaviour comes from BaseServiceImpl bound to ScenePlanDetailMapper and ScenePlanDetailEntity.
 */
package com.lorlalio.business.scene.service.impl;

import com.lorlalio.business.scene.bean.ScenePlanDetailEntity;
import com.lorlalio.business.scene.mapper.ScenePlanDetailMapper;
import com.lorlalio.business.scene.service.IScenePlanDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("scenePlanDetailService")
public class ScenePlanDetailServiceImpl extends BaseServiceImpl<ScenePlanDetailMapper, ScenePlanDetailEntity> implements IScenePlanDetailService {
	
}
