/*
 * Registers the Spring bean "recordPaymentService" for RecordPaymentEntity. The class declares no
 * members, so every operation comes from BaseServiceImpl working through RecordPaymentMapper.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.RecordPaymentEntity;
import com.lorlalio.business.pro.rmat.mapper.RecordPaymentMapper;
import com.lorlalio.business.pro.rmat.service.IRecordPaymentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("recordPaymentService")
public class RecordPaymentServiceImpl extends BaseServiceImpl<RecordPaymentMapper, RecordPaymentEntity> implements IRecordPaymentService {
}
