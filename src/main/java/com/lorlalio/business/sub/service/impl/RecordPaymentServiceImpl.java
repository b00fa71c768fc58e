/*
 * Registers the Spring bean recordPaymentService, which serves RecordPaymentEntity rows through
 * RecordPaymentMapper; it adds nothing of its own, so every operation comes from BaseServiceImpl.
 */
package com.lorlalio.business.sub.service.impl;

import com.lorlalio.business.sub.bean.RecordPaymentEntity;
import com.lorlalio.business.sub.mapper.RecordPaymentMapper;
import com.lorlalio.business.sub.service.IRecordPaymentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("recordPaymentService")
public class RecordPaymentServiceImpl extends BaseServiceImpl<RecordPaymentMapper, RecordPaymentEntity> implements IRecordPaymentService {

}
