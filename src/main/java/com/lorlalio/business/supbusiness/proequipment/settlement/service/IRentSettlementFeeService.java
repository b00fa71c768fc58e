package com.lorlalio.business.supbusiness.proequipment.settlement.service;

import com.lorlalio.business.supbusiness.proequipment.settlement.bean.RentSettlementFeeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 租赁结算_费用项目 服务类
 *
 */
public interface IRentSettlementFeeService extends IBaseService<RentSettlementFeeEntity> {

}
