package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentSettlementQuantitiesEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * (RentSettlementQuantitiesEntity)表服务接口
 */
public interface IRentSettlementQuantitiesService extends IBaseService<RentSettlementQuantitiesEntity> {

}
