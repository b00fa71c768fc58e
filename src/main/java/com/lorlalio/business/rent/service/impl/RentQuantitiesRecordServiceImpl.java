/*
 * Publishes rent quantities record data access as the Spring bean rentQuantitiesRecordService;
 * every operation comes from BaseServiceImpl typed to RentQuantitiesRecordMapper and
 * RentQuantitiesRecordEntity.
 */
package com.lorlalio.business.rent.service.impl;

import com.lorlalio.business.rent.bean.RentQuantitiesRecordEntity;
import com.lorlalio.business.rent.mapper.RentQuantitiesRecordMapper;
import com.lorlalio.business.rent.service.IRentQuantitiesRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentQuantitiesRecordService")
public class RentQuantitiesRecordServiceImpl extends BaseServiceImpl<RentQuantitiesRecordMapper, RentQuantitiesRecordEntity> implements IRentQuantitiesRecordService {

}
