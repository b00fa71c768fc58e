package com.lorlalio.business.profinance.paysupplement.service.impl;

import com.lorlalio.business.profinance.paysupplement.bean.PaymentSupplementEntity;
import com.lorlalio.business.profinance.paysupplement.mapper.PaymentSupplementMapper;
import com.lorlalio.business.profinance.paysupplement.service.IPaymentSupplementService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description: 付款补录单 服务实现类
 */
@Service("paymentSupplementService")
public class PaymentSupplementServiceImpl extends BaseServiceImpl<PaymentSupplementMapper, PaymentSupplementEntity> implements IPaymentSupplementService {

	
}
