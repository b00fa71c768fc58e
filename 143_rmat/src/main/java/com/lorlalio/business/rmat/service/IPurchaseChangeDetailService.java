package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.PurchaseChangeDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 变更协议清单表 服务类
 *
 */
public interface IPurchaseChangeDetailService extends IBaseService<PurchaseChangeDetailEntity> {

}
