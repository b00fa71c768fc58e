package com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.service;

import com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.bean.SettlePaymentOddjobEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName:ISettlePaymentOddjobService
 */
public interface ISettlePaymentOddjobService extends IBaseService<SettlePaymentOddjobEntity> {

}
