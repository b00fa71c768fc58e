package com.lorlalio.business.train.service;

import com.lorlalio.business.train.bean.TrainDetailXNLEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Exposes only the inherited IBaseService operations; nothing specific to this entity is declared.
 */
public interface ITrainDetailXNLService extends IBaseService<TrainDetailXNLEntity> {

}
