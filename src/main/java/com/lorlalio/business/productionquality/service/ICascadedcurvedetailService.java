/*
 * Service contract for CascadedcurvedetailEntity; every operation comes from IBaseService and none
 * is added.
 */
package com.lorlalio.business.productionquality.service;

import com.lorlalio.business.productionquality.bean.CascadedcurvedetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICascadedcurvedetailService extends IBaseService<CascadedcurvedetailEntity> {

}
