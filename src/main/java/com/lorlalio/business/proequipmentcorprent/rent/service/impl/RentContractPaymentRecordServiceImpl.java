/*
 * Provides persistence for payment record entities entirely through the inherited base service,
 * bound to its mapper, and adds no methods or state.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractPaymentRecordEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentContractPaymentRecordMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentContractPaymentRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentContractPaymentRecordService")
public class RentContractPaymentRecordServiceImpl extends BaseServiceImpl<RentContractPaymentRecordMapper, RentContractPaymentRecordEntity> implements IRentContractPaymentRecordService {
}
