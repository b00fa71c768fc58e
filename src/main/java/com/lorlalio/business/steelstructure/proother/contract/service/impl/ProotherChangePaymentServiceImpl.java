package com.lorlalio.business.steelstructure.proother.contract.service.impl;

import com.lorlalio.business.proother.contract.bean.ChangePaymentEntity;
import com.lorlalio.business.steelstructure.proother.contract.mapper.ProotherChangePaymentMapper;
import com.lorlalio.business.steelstructure.proother.contract.service.IProotherChangePaymentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Service for the payment rows of a change. It adds nothing, so all behaviour comes from
 * BaseServiceImpl.
 */
@Service("prootherChangePaymentService")
public class ProotherChangePaymentServiceImpl extends BaseServiceImpl<ProotherChangePaymentMapper, ChangePaymentEntity> implements IProotherChangePaymentService {
}
