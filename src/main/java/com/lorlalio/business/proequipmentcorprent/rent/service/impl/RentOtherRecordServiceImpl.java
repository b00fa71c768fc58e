/*
 * Joins the other-record entity to RentOtherRecordMapper via BaseServiceImpl and declares no
 * members, so every operation comes from the base class.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentOtherRecordEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentOtherRecordMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentOtherRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentOtherRecordService")
public class RentOtherRecordServiceImpl extends BaseServiceImpl<RentOtherRecordMapper, RentOtherRecordEntity> implements IRentOtherRecordService {
}
