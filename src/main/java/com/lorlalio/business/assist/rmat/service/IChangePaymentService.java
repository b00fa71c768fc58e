/*
 * Service for payment change entities, declaring nothing beyond the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.ChangePaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IChangePaymentService extends IBaseService<ChangePaymentEntity> {
}
