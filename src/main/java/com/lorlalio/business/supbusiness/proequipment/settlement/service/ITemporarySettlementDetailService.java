package com.lorlalio.business.supbusiness.proequipment.settlement.service;

import com.lorlalio.business.supbusiness.proequipment.settlement.bean.TemporarySettlementDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 临时结算明细 服务类
 *
 */
public interface ITemporarySettlementDetailService extends IBaseService<TemporarySettlementDetailEntity> {

}
