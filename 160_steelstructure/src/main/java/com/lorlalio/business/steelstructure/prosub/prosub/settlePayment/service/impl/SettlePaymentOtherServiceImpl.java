package com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.service.impl;

import com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.bean.SettlePaymentOtherEntity;
import com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.mapper.SettlePaymentOtherMapper;
import com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.service.ISettlePaymentOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: SettlePaymentOtherServiceImpl
 * @Description: 其他结算付款
 */
@Service("settlePaymentOtherService")
public class SettlePaymentOtherServiceImpl extends BaseServiceImpl<SettlePaymentOtherMapper, SettlePaymentOtherEntity> implements ISettlePaymentOtherService {
}
