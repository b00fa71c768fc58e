/*
 * Registers the bean rentClauseRecordService, a persistence service for clause record entities.
 * The class adds no members, so every operation it offers comes from BaseServiceImpl over
 * RentClauseRecordMapper.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentClauseRecordEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentClauseRecordMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentClauseRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentClauseRecordService")
public class RentClauseRecordServiceImpl extends BaseServiceImpl<RentClauseRecordMapper, RentClauseRecordEntity> implements IRentClauseRecordService {

}
