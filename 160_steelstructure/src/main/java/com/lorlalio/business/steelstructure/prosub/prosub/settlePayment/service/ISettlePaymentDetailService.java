package com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.service;

import com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.bean.SettlePaymentDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName:ISettlePaymentDetailService
 */
public interface ISettlePaymentDetailService extends IBaseService<SettlePaymentDetailEntity> {

}
