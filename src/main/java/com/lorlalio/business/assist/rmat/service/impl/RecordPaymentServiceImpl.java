/*
 * A Spring service for RecordPaymentEntity records through RecordPaymentMapper; it declares no
 * members, so all its behaviour is inherited from BaseServiceImpl.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.RecordPaymentEntity;
import com.lorlalio.business.assist.rmat.mapper.RecordPaymentMapper;
import com.lorlalio.business.assist.rmat.service.IRecordPaymentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name recordPaymentService.
 */
@Service("recordPaymentService")
public class RecordPaymentServiceImpl extends BaseServiceImpl<RecordPaymentMapper, RecordPaymentEntity> implements IRecordPaymentService {
}
