/*
 * Service type for rent price guide entities; every operation is inherited from IBaseService.
 */
package com.lorlalio.business.pricelib.service;

import com.lorlalio.business.pricelib.bean.RentPriceGuideEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentPriceGuideService extends IBaseService<RentPriceGuideEntity> {

}
