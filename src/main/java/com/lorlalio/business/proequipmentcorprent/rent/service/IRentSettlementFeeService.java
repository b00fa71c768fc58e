package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentSettlementFeeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * (RentSettlementFeeEntity)表服务接口
 */
public interface IRentSettlementFeeService extends IBaseService<RentSettlementFeeEntity> {

}
