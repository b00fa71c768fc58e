/*
 * Service contract for PaymentSupplementEntity that adds nothing beyond the methods inherited from
 * IBaseService.
 */
package com.lorlalio.business.profinance.paysupplement.service;

import com.lorlalio.business.profinance.paysupplement.bean.PaymentSupplementEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPaymentSupplementService extends IBaseService<PaymentSupplementEntity> {

}
