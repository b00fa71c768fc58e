package com.lorlalio.business.supbusiness.proequipment.settlement.service;

import com.lorlalio.business.supbusiness.proequipment.settlement.bean.RentSettlementRentalEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 租赁结算_课租 服务类
 *
 */
public interface IRentSettlementRentalService extends IBaseService<RentSettlementRentalEntity> {

}
