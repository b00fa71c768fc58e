/*
 * Supplies the data service for RentDayRecordEntity rows entirely through BaseServiceImpl over
 * RentDayRecordMapper; nothing is added or overridden.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentDayRecordEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentDayRecordMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentDayRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentDayRecordService")
public class RentDayRecordServiceImpl extends BaseServiceImpl<RentDayRecordMapper, RentDayRecordEntity> implements IRentDayRecordService {

}
