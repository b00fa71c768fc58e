/*
 * Spring service "temporaryPaymentRecordService" for payment records; every operation it offers is
 * inherited from BaseServiceImpl over TemporaryPaymentRecordMapper.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.service.impl;

import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryPaymentRecordEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.mapper.TemporaryPaymentRecordMapper;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.service.ITemporaryPaymentRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("temporaryPaymentRecordService")
public class TemporaryPaymentRecordServiceImpl extends BaseServiceImpl<TemporaryPaymentRecordMapper, TemporaryPaymentRecordEntity> implements ITemporaryPaymentRecordService {
}
