package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.PurchaseChangeFeeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 变更协议费用项 服务类
 *
 */
public interface IPurchaseChangeFeeService extends IBaseService<PurchaseChangeFeeEntity> {

}
