/*
 * Declares the service contract for allot order operation records, which adds no methods beyond
 * IBaseService for that entity.
 */
package com.lorlalio.business.zdsmaterial.cloudstore.order.service;

import com.lorlalio.business.zdsmaterial.cloudstore.order.bean.AllotOrderOperationRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAllotOrderOperationRecordService extends IBaseService<AllotOrderOperationRecordEntity> {
}
