/*
 * Registers BaseServiceImpl over TrainDemoContentHwyMapper and TrainDemoContentHwyEntity as
 * trainDemoContentHwyService; with an empty body, every ITrainDemoContentHwyService method is
 * supplied by BaseServiceImpl or the interface.
 */
package com.lorlalio.business.train.service.impl.hwyimpl;

import com.lorlalio.business.train.bean.hwy.TrainDemoContentHwyEntity;
import com.lorlalio.business.train.mapper.hwy.TrainDemoContentHwyMapper;
import com.lorlalio.business.train.service.hwy.ITrainDemoContentHwyService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("trainDemoContentHwyService")
public class TrainDemoContentHwyServiceImpl extends BaseServiceImpl<TrainDemoContentHwyMapper, TrainDemoContentHwyEntity> implements ITrainDemoContentHwyService {
}
