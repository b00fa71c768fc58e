package com.lorlalio.business.train.service.tbbm;

import com.lorlalio.business.train.bean.tbbm.TrainTbbmEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 投标标书Service接口
 */
public interface ITrainTbbmService extends IBaseService<TrainTbbmEntity> {
}
