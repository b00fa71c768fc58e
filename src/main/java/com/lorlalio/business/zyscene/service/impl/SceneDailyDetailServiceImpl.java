package com.lorlalio.business.zyscene.service.impl;

import com.lorlalio.business.zyscene.bean.SceneDailyDetailEntity;
import com.lorlalio.business.zyscene.mapper.SceneDailyDetailMapper;
import com.lorlalio.business.zyscene.service.ISceneDailyDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 日常检查子表：增删改查都来自 BaseServiceImpl。
 */
@Service("sceneDailyDetailService")
public class SceneDailyDetailServiceImpl extends BaseServiceImpl<SceneDailyDetailMapper, SceneDailyDetailEntity> implements ISceneDailyDetailService {

}
