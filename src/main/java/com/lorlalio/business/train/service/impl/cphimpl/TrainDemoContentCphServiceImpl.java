/*
 * Exposes BaseServiceImpl, bound to TrainDemoContentCphMapper and TrainDemoContentCphEntity, as
 * the Spring bean trainDemoContentCphService; the body is empty, so every
 * ITrainDemoContentCphService method comes from BaseServiceImpl or the interface.
 */
package com.lorlalio.business.train.service.impl.cphimpl;

import com.lorlalio.business.train.bean.cph.TrainDemoContentCphEntity;
import com.lorlalio.business.train.mapper.cph.TrainDemoContentCphMapper;
import com.lorlalio.business.train.service.cph.ITrainDemoContentCphService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("trainDemoContentCphService")
public class TrainDemoContentCphServiceImpl extends BaseServiceImpl<TrainDemoContentCphMapper, TrainDemoContentCphEntity> implements ITrainDemoContentCphService {
}
