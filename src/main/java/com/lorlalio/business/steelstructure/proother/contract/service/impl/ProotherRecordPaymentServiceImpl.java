/*
 * Spring service registered as prootherRecordPaymentService that stores RecordPaymentEntity
 * records through ProotherRecordPaymentMapper. It declares no members of its own, so its behaviour
 * comes from BaseServiceImpl.
 */
package com.lorlalio.business.steelstructure.proother.contract.service.impl;

import com.lorlalio.business.proother.contract.bean.RecordPaymentEntity;
import com.lorlalio.business.steelstructure.proother.contract.mapper.ProotherRecordPaymentMapper;
import com.lorlalio.business.steelstructure.proother.contract.service.IProotherRecordPaymentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("prootherRecordPaymentService")
public class ProotherRecordPaymentServiceImpl extends BaseServiceImpl<ProotherRecordPaymentMapper, RecordPaymentEntity> implements IProotherRecordPaymentService {
}
