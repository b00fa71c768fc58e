package com.lorlalio.business.supbusiness.proequipment.settlement.service;

import com.lorlalio.business.supbusiness.proequipment.settlement.bean.PurchaseSettlementDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 采购结算明细 服务类
 *
 */
public interface IPurchaseSettlementDetailService extends IBaseService<PurchaseSettlementDetailEntity> {

}
