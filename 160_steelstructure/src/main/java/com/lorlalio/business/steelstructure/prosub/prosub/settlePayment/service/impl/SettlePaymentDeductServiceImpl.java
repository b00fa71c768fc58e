package com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.service.impl;

import com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.bean.SettlePaymentDeductEntity;
import com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.mapper.SettlePaymentDeductMapper;
import com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.service.ISettlePaymentDeductService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName:SettlePaymentDeductServiceImpl
 */
@Service("settlePaymentDeductService")
public class SettlePaymentDeductServiceImpl extends BaseServiceImpl<SettlePaymentDeductMapper, SettlePaymentDeductEntity> implements ISettlePaymentDeductService {

}
