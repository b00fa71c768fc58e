package com.lorlalio.business.supbusiness.proequipment.settlement.service;

import com.lorlalio.business.supbusiness.proequipment.settlement.bean.RentSettlementQuantitiesEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 租赁结算_工程量 服务类
 *
 */
public interface IRentSettlementQuantitiesService extends IBaseService<RentSettlementQuantitiesEntity> {

}
