/*
 * Spring bean named sceneChangeplanService. It serves change plans entirely through
 * BaseServiceImpl's CRUD over SceneChangeplanMapper and adds no methods of its own.
 */
package com.lorlalio.business.scene.service.impl;

import com.lorlalio.business.scene.bean.SceneChangeplanEntity;
import com.lorlalio.business.scene.mapper.SceneChangeplanMapper;
import com.lorlalio.business.scene.service.ISceneChangeplanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("sceneChangeplanService")
public class SceneChangeplanServiceImpl extends BaseServiceImpl<SceneChangeplanMapper, SceneChangeplanEntity> implements ISceneChangeplanService {
}
