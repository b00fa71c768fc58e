package com.lorlalio.business.supbusiness.proequipment.settlement.service;

import com.lorlalio.business.supbusiness.proequipment.settlement.bean.TemporarySettlementFeeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 临时结算费用项目 服务类
 *
 */
public interface ITemporarySettlementFeeService extends IBaseService<TemporarySettlementFeeEntity> {

}
