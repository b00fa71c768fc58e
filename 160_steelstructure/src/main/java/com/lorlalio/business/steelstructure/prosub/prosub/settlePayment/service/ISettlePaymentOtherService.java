package com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.service;

import com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.bean.SettlePaymentOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName:ISettlePaymentOtherService
 */
public interface ISettlePaymentOtherService extends IBaseService<SettlePaymentOtherEntity> {

}
