package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentSettlementRentalEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 设备结算子表服务接口类
 *
 */
public interface IRentSettlementRentalService extends IBaseService<RentSettlementRentalEntity> {

}
