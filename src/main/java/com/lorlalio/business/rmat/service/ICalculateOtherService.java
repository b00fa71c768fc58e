/*
 * Declares the service for CalculateOtherEntity, adding nothing beyond the IBaseService
 * operations.
 */
package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.CalculateOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICalculateOtherService extends IBaseService<CalculateOtherEntity> {
}
