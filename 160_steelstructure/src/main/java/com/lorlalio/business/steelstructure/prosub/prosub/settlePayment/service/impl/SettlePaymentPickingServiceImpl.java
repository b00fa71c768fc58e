package com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.service.impl;

import com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.bean.SettlePaymentPickingEntity;
import com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.mapper.SettlePaymentPickingMapper;
import com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.service.ISettlePaymentPickingService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: SettlePaymentPickingServiceImpl
 * @Description: 领料结算付款
 */
@Service("settlePaymentPickingService")
public class SettlePaymentPickingServiceImpl extends BaseServiceImpl<SettlePaymentPickingMapper, SettlePaymentPickingEntity> implements ISettlePaymentPickingService {
}
