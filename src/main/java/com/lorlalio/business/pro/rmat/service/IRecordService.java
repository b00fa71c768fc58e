/*
 * Declares the service for record entities, adding nothing beyond the inherited base-service
 * operations.
 */
package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.RecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRecordService extends IBaseService<RecordEntity> {
}
