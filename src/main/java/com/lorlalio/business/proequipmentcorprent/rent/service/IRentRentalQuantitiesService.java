package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentRentalQuantitiesEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * (RentRentalQuantitiesEntity)表服务接口
 */
public interface IRentRentalQuantitiesService extends IBaseService<RentRentalQuantitiesEntity> {

}
