package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.PurchaseSettlementDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 材料结算清单 服务类
 *
 */
public interface IPurchaseSettlementDetailService extends IBaseService<PurchaseSettlementDetailEntity> {

}
