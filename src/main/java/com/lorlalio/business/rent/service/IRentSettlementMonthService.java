package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentSettlementMonthEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 应付结算-按月明细服务接口类
 *
 */
public interface IRentSettlementMonthService extends IBaseService<RentSettlementMonthEntity> {

}
