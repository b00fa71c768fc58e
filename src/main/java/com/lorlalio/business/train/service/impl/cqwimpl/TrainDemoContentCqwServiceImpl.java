/*
 * Binds BaseServiceImpl to TrainDemoContentCqwMapper and TrainDemoContentCqwEntity and registers
 * it as trainDemoContentCqwService; the class declares nothing, so ITrainDemoContentCqwService is
 * satisfied entirely by inherited or interface code.
 */
package com.lorlalio.business.train.service.impl.cqwimpl;

import com.lorlalio.business.train.bean.cqw.TrainDemoContentCqwEntity;
import com.lorlalio.business.train.mapper.cqw.TrainDemoContentCqwMapper;
import com.lorlalio.business.train.service.cqw.ITrainDemoContentCqwService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("trainDemoContentCqwService")
public class TrainDemoContentCqwServiceImpl extends BaseServiceImpl<TrainDemoContentCqwMapper, TrainDemoContentCqwEntity> implements ITrainDemoContentCqwService {
}
