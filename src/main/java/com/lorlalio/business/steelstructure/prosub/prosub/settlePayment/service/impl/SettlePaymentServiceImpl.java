/*
 * Registers the settle payment service as settlePaymentService. All CRUD on SettlePaymentEntity is
 * inherited from BaseServiceImpl over SettlePaymentMapper, and the one method it declares itself
 * builds nothing.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.service.impl;

import com.lorlalio.business.prosub.settlePayment.SettlePaymentVO;
import com.lorlalio.business.prosub.settlePayment.bean.SettlePaymentEntity;
import com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.mapper.SettlePaymentMapper;
import com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.service.ISettlePaymentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 钢构节点结算的支付比例确认单
 */
@Service("settlePaymentService")
public class SettlePaymentServiceImpl extends BaseServiceImpl<SettlePaymentMapper, SettlePaymentEntity> implements ISettlePaymentService {

    /** No caller: the bill's form is not in the program. */
    @Override
    public SettlePaymentVO addConvertBySettleId(Long settleId) {
        // Every call throws UnsupportedOperationException whatever settleId is, so no
        // SettlePaymentVO is ever returned and a caller must avoid or catch it.
        throw new UnsupportedOperationException("addConvertBySettleId");
    }
}
