package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.bedget.bean.PaymentDetailEntity;
import com.lorlalio.business.bedget.mapper.PaymentDetailMapper;
import com.lorlalio.business.bedget.service.IPaymentDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
* @Description: 付款登记信息——付款明细表
*
 */
@Service("paymentDetailService")
public class PaymentDetailServiceImpl extends BaseServiceImpl<PaymentDetailMapper, PaymentDetailEntity> implements IPaymentDetailService {


}
