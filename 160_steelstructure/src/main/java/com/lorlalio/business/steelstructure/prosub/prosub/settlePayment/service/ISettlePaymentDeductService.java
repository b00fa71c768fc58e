package com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.service;

import com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.bean.SettlePaymentDeductEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName:ISettlePaymentDeductService
 */
public interface ISettlePaymentDeductService extends IBaseService<SettlePaymentDeductEntity> {

}
