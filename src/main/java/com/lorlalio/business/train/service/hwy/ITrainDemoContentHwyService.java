package com.lorlalio.business.train.service.hwy;

import com.lorlalio.business.train.bean.hwy.TrainDemoContentHwyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Exposes only the inherited IBaseService operations; nothing specific to this entity is declared.
 */
public interface ITrainDemoContentHwyService extends IBaseService<TrainDemoContentHwyEntity> {

}
