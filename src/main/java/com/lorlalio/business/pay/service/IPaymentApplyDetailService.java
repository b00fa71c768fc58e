package com.lorlalio.business.pay.service;

import com.lorlalio.business.pay.bean.PaymentApplyDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface IPaymentApplyDetailService extends IBaseService<PaymentApplyDetailEntity> {

}
