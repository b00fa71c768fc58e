package com.lorlalio.business.train.service.impl;

import com.lorlalio.business.train.bean.TrainDemoXNLEntity;
import com.lorlalio.business.train.mapper.TrainDemoXNLMapper;
import com.lorlalio.business.train.service.ITrainDemoXNLService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Named trainDemoXNLService; all behaviour is inherited from BaseServiceImpl working through
 * TrainDemoXNLMapper.
 */
@Service("trainDemoXNLService")
public class TrainDemoXNLServiceImpl extends BaseServiceImpl<TrainDemoXNLMapper, TrainDemoXNLEntity> implements ITrainDemoXNLService {

}
