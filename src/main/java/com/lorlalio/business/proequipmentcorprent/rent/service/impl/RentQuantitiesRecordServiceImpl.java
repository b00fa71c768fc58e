/*
 * Binds BaseServiceImpl to RentQuantitiesRecordMapper and RentQuantitiesRecordEntity and exposes
 * the inherited CRUD operations as IRentQuantitiesRecordService under the bean name
 * rentQuantitiesRecordService, with no logic of its own.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentQuantitiesRecordEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentQuantitiesRecordMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentQuantitiesRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentQuantitiesRecordService")
public class RentQuantitiesRecordServiceImpl extends BaseServiceImpl<RentQuantitiesRecordMapper, RentQuantitiesRecordEntity> implements IRentQuantitiesRecordService {
}
