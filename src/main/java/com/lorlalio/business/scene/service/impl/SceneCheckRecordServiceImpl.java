/*
 * Registers the Spring bean "sceneCheckRecordService", which pairs SceneCheckRecordMapper with
 * SceneCheckRecordEntity through BaseServiceImpl. The class body is empty, so every method it has
 * is inherited.
 */
package com.lorlalio.business.scene.service.impl;

import com.lorlalio.business.scene.bean.SceneCheckRecordEntity;
import com.lorlalio.business.scene.mapper.SceneCheckRecordMapper;
import com.lorlalio.business.scene.service.ISceneCheckRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("sceneCheckRecordService")
public class SceneCheckRecordServiceImpl extends BaseServiceImpl<SceneCheckRecordMapper, SceneCheckRecordEntity> implements ISceneCheckRecordService {
}
