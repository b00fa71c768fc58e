package com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.service.impl;

import com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.bean.SettlePaymentDetailEntity;
import com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.mapper.SettlePaymentDetailMapper;
import com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.service.ISettlePaymentDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: SettlePaymentDetailServiceImpl
 * @Description: 结算付款明细
 */
@Service("settlePaymentDetailService")
public class SettlePaymentDetailServiceImpl extends BaseServiceImpl<SettlePaymentDetailMapper, SettlePaymentDetailEntity> implements ISettlePaymentDetailService {
}
