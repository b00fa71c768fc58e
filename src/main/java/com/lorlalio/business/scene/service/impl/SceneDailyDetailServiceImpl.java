/*
 * Registers the Spring bean "sceneDailyDetailService", which pairs SceneDailyDetailMapper with
 * SceneDailyDetailEntity through BaseServiceImpl. It adds no members, so all of its operations are
 * inherited from that base.
 */
package com.lorlalio.business.scene.service.impl;

import com.lorlalio.business.zyscene.bean.SceneDailyDetailEntity;
import com.lorlalio.business.scene.mapper.SceneDailyDetailMapper;
import com.lorlalio.business.scene.service.ISceneDailyDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("sceneDailyDetailService")
public class SceneDailyDetailServiceImpl extends BaseServiceImpl<SceneDailyDetailMapper, SceneDailyDetailEntity> implements ISceneDailyDetailService {
}
