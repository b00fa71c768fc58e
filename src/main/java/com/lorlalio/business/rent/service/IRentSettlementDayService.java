package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentSettlementDayEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 应付结算-按台班服务接口类
 *
 */
public interface IRentSettlementDayService extends IBaseService<RentSettlementDayEntity> {

}
