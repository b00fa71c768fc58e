package com.lorlalio.business.pro.pricelib.service;

import com.lorlalio.business.pro.pricelib.bean.PriceGuideEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName: 价格指导价 接口类
 */
public interface IPriceGuideService extends IBaseService<PriceGuideEntity> {

}
