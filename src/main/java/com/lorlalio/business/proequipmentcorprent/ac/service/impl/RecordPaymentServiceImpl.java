/*
 * Wires the payment record service as the recordPaymentService bean, with its behaviour coming
 * from BaseServiceImpl typed to RecordPaymentMapper and RecordPaymentEntity.
 */
package com.lorlalio.business.proequipmentcorprent.ac.service.impl;

import com.lorlalio.business.proequipmentcorprent.ac.bean.RecordPaymentEntity;
import com.lorlalio.business.proequipmentcorprent.ac.mapper.RecordPaymentMapper;
import com.lorlalio.business.proequipmentcorprent.ac.service.IRecordPaymentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("recordPaymentService")
public class RecordPaymentServiceImpl extends BaseServiceImpl<RecordPaymentMapper, RecordPaymentEntity> implements IRecordPaymentService {

}
