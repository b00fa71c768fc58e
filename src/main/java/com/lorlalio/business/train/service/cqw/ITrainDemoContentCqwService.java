package com.lorlalio.business.train.service.cqw;

import com.lorlalio.business.train.bean.cqw.TrainDemoContentCqwEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Exposes only the inherited IBaseService operations; nothing specific to this entity is declared.
 */
public interface ITrainDemoContentCqwService extends IBaseService<TrainDemoContentCqwEntity> {

}
