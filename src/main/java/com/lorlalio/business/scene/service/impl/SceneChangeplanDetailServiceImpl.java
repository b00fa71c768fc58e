/*
 * Spring bean named sceneChangeplanDetailService. It serves change-plan detail rows entirely
 * through BaseServiceImpl's CRUD over SceneChangeplanDetailMapper and adds no methods of its own.
 */
package com.lorlalio.business.scene.service.impl;

import com.lorlalio.business.scene.bean.SceneChangeplanDetailEntity;
import com.lorlalio.business.scene.mapper.SceneChangeplanDetailMapper;
import com.lorlalio.business.scene.service.ISceneChangeplanDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("sceneChangeplanDetailService")
public class SceneChangeplanDetailServiceImpl extends BaseServiceImpl<SceneChangeplanDetailMapper, SceneChangeplanDetailEntity> implements ISceneChangeplanDetailService {
}
