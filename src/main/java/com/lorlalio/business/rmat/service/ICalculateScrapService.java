/*
 * Declares the service for CalculateScrapEntity, adding nothing beyond the IBaseService
 * operations.
 */
package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.CalculateScrapEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICalculateScrapService extends IBaseService<CalculateScrapEntity> {
}
