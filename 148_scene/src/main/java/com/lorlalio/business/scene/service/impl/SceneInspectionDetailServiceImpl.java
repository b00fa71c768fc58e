/*
 * Registers the Spring bean "sceneInspectionDetailService", which pairs
 * SceneInspectionDetailMapper with SceneInspectionDetailEntity through BaseServiceImpl. The class
 * body is empty, so every operation it offers comes from that generic base class.
 */
package com.lorlalio.business.scene.service.impl;

import com.lorlalio.business.scene.bean.SceneInspectionDetailEntity;
import com.lorlalio.business.scene.mapper.SceneInspectionDetailMapper;
import com.lorlalio.business.scene.service.ISceneInspectionDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("sceneInspectionDetailService")
public class SceneInspectionDetailServiceImpl extends BaseServiceImpl<SceneInspectionDetailMapper, SceneInspectionDetailEntity> implements ISceneInspectionDetailService {
}
