package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.SettleLeaseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 结算-租赁费子表 服务类
 * </p>
 *
 */
public interface ISettleLeaseService extends IBaseService<SettleLeaseEntity> {

}
