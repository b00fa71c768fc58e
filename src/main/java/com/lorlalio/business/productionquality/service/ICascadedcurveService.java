/*
 * Service contract for CascadedcurveEntity; it takes every operation from IBaseService and adds
 * none.
 */
package com.lorlalio.business.productionquality.service;

import com.lorlalio.business.productionquality.bean.CascadedcurveEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICascadedcurveService extends IBaseService<CascadedcurveEntity> {

}
