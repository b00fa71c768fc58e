/*
 * Exposes BaseServiceImpl over TrainTbbmMapper and TrainTbbmEntity as the Spring bean
 * trainTbbmService; with an empty body, all ITrainTbbmService behaviour is inherited.
 */
package com.lorlalio.business.train.service.impl.tbbm;

import com.lorlalio.business.train.bean.tbbm.TrainTbbmEntity;
import com.lorlalio.business.train.mapper.tbbm.TrainTbbmMapper;
import com.lorlalio.business.train.service.tbbm.ITrainTbbmService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("trainTbbmService")
public class TrainTbbmServiceImpl extends BaseServiceImpl<TrainTbbmMapper, TrainTbbmEntity> implements ITrainTbbmService {
}
