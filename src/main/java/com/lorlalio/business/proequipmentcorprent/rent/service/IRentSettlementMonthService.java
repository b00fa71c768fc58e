package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentSettlementMonthEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * (RentSettlementMonthEntity)表服务接口
 */
public interface IRentSettlementMonthService extends IBaseService<RentSettlementMonthEntity> {

}
