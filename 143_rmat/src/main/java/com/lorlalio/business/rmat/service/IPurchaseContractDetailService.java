package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.PurchaseContractDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 合同清单表 服务类
 *
 */
public interface IPurchaseContractDetailService extends IBaseService<PurchaseContractDetailEntity> {

}
