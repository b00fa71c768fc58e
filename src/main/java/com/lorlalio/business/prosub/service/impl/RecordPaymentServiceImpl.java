/*
 * Persistence service for RecordPaymentEntity, registered as recordPaymentService. It adds nothing
 * to BaseServiceImpl, so all its data access comes from the inherited generic methods over
 * RecordPaymentMapper.
 */
package com.lorlalio.business.prosub.service.impl;

import com.lorlalio.business.prosub.bean.RecordPaymentEntity;
import com.lorlalio.business.prosub.mapper.RecordPaymentMapper;
import com.lorlalio.business.prosub.service.IRecordPaymentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("recordPaymentService")
public class RecordPaymentServiceImpl extends BaseServiceImpl<RecordPaymentMapper, RecordPaymentEntity> implements IRecordPaymentService {


}
