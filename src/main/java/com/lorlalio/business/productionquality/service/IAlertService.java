/*
 * Service contract for AlertEntity; it takes every operation from IBaseService and adds none.
 */
package com.lorlalio.business.productionquality.service;

import com.lorlalio.business.productionquality.bean.AlertEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAlertService extends IBaseService<AlertEntity> {

}
