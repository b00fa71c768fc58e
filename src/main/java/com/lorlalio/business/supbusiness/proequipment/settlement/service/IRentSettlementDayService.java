package com.lorlalio.business.supbusiness.proequipment.settlement.service;

import com.lorlalio.business.supbusiness.proequipment.settlement.bean.RentSettlementDayEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 租赁结算_日租 服务类
 *
 */
public interface IRentSettlementDayService extends IBaseService<RentSettlementDayEntity> {

}
