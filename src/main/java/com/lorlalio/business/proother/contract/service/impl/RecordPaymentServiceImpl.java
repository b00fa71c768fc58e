package com.lorlalio.business.proother.contract.service.impl;

import com.lorlalio.business.proother.contract.bean.RecordPaymentEntity;
import com.lorlalio.business.proother.contract.mapper.RecordPaymentMapper;
import com.lorlalio.business.proother.contract.service.IRecordPaymentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: RecordPayment
 * @Description:  合同记录——付款条款
 */
@Service("recordPaymentService")
public class RecordPaymentServiceImpl extends BaseServiceImpl<RecordPaymentMapper, RecordPaymentEntity> implements IRecordPaymentService {
}
