package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentQuantitiesRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * (RentQuantitiesRecordEntity)表服务接口
 */
public interface IRentQuantitiesRecordService extends IBaseService<RentQuantitiesRecordEntity> {

}
