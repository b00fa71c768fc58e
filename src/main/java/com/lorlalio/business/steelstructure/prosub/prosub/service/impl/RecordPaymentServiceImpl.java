/*
 * Registers a Spring service bean named recordPaymentService that ties RecordPaymentMapper to
 * RecordPaymentEntity through BaseServiceImpl. It adds no methods, so every operation is inherited
 * from that base class.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.service.impl;

import com.lorlalio.business.prosub.bean.RecordPaymentEntity;
import com.lorlalio.business.steelstructure.prosub.prosub.mapper.RecordPaymentMapper;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IRecordPaymentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("recordPaymentService")
public class RecordPaymentServiceImpl extends BaseServiceImpl<RecordPaymentMapper, RecordPaymentEntity> implements IRecordPaymentService {
}
