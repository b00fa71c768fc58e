package com.lorlalio.business.supbusiness.proequipment.settlement.service;

import com.lorlalio.business.supbusiness.proequipment.settlement.bean.RentSettlementMonthEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 租赁结算_月租 服务类
 *
 */
public interface IRentSettlementMonthService extends IBaseService<RentSettlementMonthEntity> {

}
