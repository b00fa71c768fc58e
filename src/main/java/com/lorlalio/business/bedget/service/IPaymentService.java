package com.lorlalio.business.bedget.service;

import com.lorlalio.business.bedget.bean.PaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Payment; CRUD comes from IBaseService.
 */
public interface IPaymentService extends IBaseService<PaymentEntity> {

}
