/*
 * Service contract for SettlePaymentEntity that takes every operation from IBaseService and adds
 * none.
 */
package com.lorlalio.business.prosub.settlePayment.service;

import com.lorlalio.business.prosub.settlePayment.bean.SettlePaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISettlePaymentService extends IBaseService<SettlePaymentEntity> {
}
