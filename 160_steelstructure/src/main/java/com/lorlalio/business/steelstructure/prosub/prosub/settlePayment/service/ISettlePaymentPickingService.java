package com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.service;

import com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.bean.SettlePaymentPickingEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName:ISettlePaymentPickingService
 */
public interface ISettlePaymentPickingService extends IBaseService<SettlePaymentPickingEntity> {

}
