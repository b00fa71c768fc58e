package com.lorlalio.business.steelstructure.prosub.prosub.pricelib.service;

import com.lorlalio.business.prosub.pricelib.bean.PriceGuideEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName IPriceGuideService
 * @Description 指导价Service接口
 */
public interface IPriceGuideService extends IBaseService<PriceGuideEntity> {

}
