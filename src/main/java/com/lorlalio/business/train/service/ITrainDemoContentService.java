package com.lorlalio.business.train.service;

import com.lorlalio.business.train.bean.TrainDemoContentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Exposes only the inherited IBaseService operations; nothing specific to this entity is declared.
 */
public interface ITrainDemoContentService extends IBaseService<TrainDemoContentEntity> {

}
