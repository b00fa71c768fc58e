package com.lorlalio.business.train.service.impl;

import com.lorlalio.business.train.bean.TrainDetailXNLEntity;
import com.lorlalio.business.train.mapper.TrainDetailXNLMapper;
import com.lorlalio.business.train.service.ITrainDetailXNLService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Named trainDetailXNLService; all behaviour is inherited from BaseServiceImpl working through
 * TrainDetailXNLMapper.
 */
@Service("trainDetailXNLService")
public class TrainDetailXNLServiceImpl extends BaseServiceImpl<TrainDetailXNLMapper, TrainDetailXNLEntity> implements ITrainDetailXNLService {

}
