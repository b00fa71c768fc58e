package com.lorlalio.business.zyscene.service.impl;

import com.lorlalio.business.zyscene.bean.SceneCheckRecordEntity;
import com.lorlalio.business.zyscene.mapper.SceneCheckRecordMapper;
import com.lorlalio.business.zyscene.service.ISceneCheckRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 检查项整改记录：增删改查都来自 BaseServiceImpl。
 */
@Service("sceneCheckRecordService")
public class SceneCheckRecordServiceImpl extends BaseServiceImpl<SceneCheckRecordMapper, SceneCheckRecordEntity> implements ISceneCheckRecordService {

}
