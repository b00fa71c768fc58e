package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentSettlementRentalEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * (RentSettlementRentalEntity)表服务接口
 */
public interface IRentSettlementRentalService extends IBaseService<RentSettlementRentalEntity> {

}
