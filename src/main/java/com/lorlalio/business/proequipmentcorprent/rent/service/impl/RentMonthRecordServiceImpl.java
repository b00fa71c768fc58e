/*
 * Ties the monthly record entity to RentMonthRecordMapper via BaseServiceImpl and declares no
 * members, so every operation comes from the base class.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentMonthRecordEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentMonthRecordMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentMonthRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentMonthRecordService")
public class RentMonthRecordServiceImpl extends BaseServiceImpl<RentMonthRecordMapper, RentMonthRecordEntity> implements IRentMonthRecordService {
}
