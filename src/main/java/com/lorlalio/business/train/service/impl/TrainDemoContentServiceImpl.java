package com.lorlalio.business.train.service.impl;

import com.lorlalio.business.train.bean.TrainDemoContentEntity;
import com.lorlalio.business.train.mapper.TrainDemoContentMapper;
import com.lorlalio.business.train.service.ITrainDemoContentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Named trainDemoContentService; all behaviour is inherited from BaseServiceImpl working through
 * TrainDemoContentMapper.
 */
@Service("trainDemoContentService")
public class TrainDemoContentServiceImpl extends BaseServiceImpl<TrainDemoContentMapper, TrainDemoContentEntity> implements ITrainDemoContentService {

}
