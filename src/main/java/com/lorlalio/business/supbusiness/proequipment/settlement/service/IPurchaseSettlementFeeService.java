package com.lorlalio.business.supbusiness.proequipment.settlement.service;

import com.lorlalio.business.supbusiness.proequipment.settlement.bean.PurchaseSettlementFeeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 采购结算费用项目 服务类
 *
 */
public interface IPurchaseSettlementFeeService extends IBaseService<PurchaseSettlementFeeEntity> {

}
