package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentSettlementDayEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * (RentSettlementDayEntity)表服务接口
 */
public interface IRentSettlementDayService extends IBaseService<RentSettlementDayEntity> {

}
