package com.lorlalio.business.pay.service.impl;

import com.lorlalio.business.pay.bean.PaymentApplyDetailEntity;
import com.lorlalio.business.pay.mapper.PaymentApplyDetailMapper;
import com.lorlalio.business.pay.service.IPaymentApplyDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类</p>
 *
 */
@Service("paymentApplyDetailService")
public class PaymentApplyDetailServiceImpl extends BaseServiceImpl<PaymentApplyDetailMapper, PaymentApplyDetailEntity> implements IPaymentApplyDetailService {

}
