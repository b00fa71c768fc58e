/*
 * Service contract for settle payment records: the generic CRUD from IBaseService plus one
 * conversion.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.service;

import com.lorlalio.business.prosub.settlePayment.SettlePaymentVO;
import com.lorlalio.business.prosub.settlePayment.bean.SettlePaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName:ISettlePaymentService
 */
public interface ISettlePaymentService extends IBaseService<SettlePaymentEntity> {

    /**
     * Takes a settlement id and returns a SettlePaymentVO built for it.
     */
    SettlePaymentVO addConvertBySettleId(Long settleId);
}
