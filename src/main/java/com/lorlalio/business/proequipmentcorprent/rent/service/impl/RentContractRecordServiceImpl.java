/*
 * Provides persistence for contract record entities entirely through the inherited base service,
 * bound to the record mapper, and adds no behaviour of its own.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractRecordEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentContractRecordMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentContractRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentContractRecordService")
public class RentContractRecordServiceImpl extends BaseServiceImpl<RentContractRecordMapper, RentContractRecordEntity> implements IRentContractRecordService {
}
