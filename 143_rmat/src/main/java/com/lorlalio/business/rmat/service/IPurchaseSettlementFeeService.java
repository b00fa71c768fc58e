package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.PurchaseSettlementFeeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 材料结算费用项 服务类
 *
 */
public interface IPurchaseSettlementFeeService extends IBaseService<PurchaseSettlementFeeEntity> {

}
