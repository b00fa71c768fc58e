package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentQuantitiesDetailedEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * (RentQuantitiesDetailedEntity)表服务接口
 */
public interface IRentQuantitiesDetailedService extends IBaseService<RentQuantitiesDetailedEntity> {

}
