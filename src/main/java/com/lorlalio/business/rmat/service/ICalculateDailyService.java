/*
 * Declares the service for CalculateDailyEntity, adding nothing beyond the IBaseService
 * operations.
 */
package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.CalculateDailyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICalculateDailyService extends IBaseService<CalculateDailyEntity> {
}
