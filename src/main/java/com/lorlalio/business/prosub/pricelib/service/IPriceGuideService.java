package com.lorlalio.business.prosub.pricelib.service;

import com.lorlalio.business.prosub.pricelib.bean.PriceGuideEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 *@Description 供应商报价指导价 服务类
 */
public interface IPriceGuideService extends IBaseService<PriceGuideEntity> {

}
