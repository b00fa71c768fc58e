package com.lorlalio.business.train.service.cph;

import com.lorlalio.business.train.bean.cph.TrainDemoContentCphEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Exposes only the inherited IBaseService operations; nothing specific to this entity is declared.
 */
public interface ITrainDemoContentCphService extends IBaseService<TrainDemoContentCphEntity> {

}
