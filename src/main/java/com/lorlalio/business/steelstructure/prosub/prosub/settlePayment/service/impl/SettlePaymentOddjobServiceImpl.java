package com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.service.impl;

import com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.bean.SettlePaymentOddjobEntity;
import com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.mapper.SettlePaymentOddjobMapper;
import com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.service.ISettlePaymentOddjobService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: SettlePaymentOddjobServiceImpl
 * @Description: 零星用工结算付款
 */
@Service("settlePaymentOddjobService")
public class SettlePaymentOddjobServiceImpl extends BaseServiceImpl<SettlePaymentOddjobMapper, SettlePaymentOddjobEntity> implements ISettlePaymentOddjobService {
}
