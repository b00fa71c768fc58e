package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.SettleLeaseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 周转材料租赁结算 服务类
 * </p>
 */
public interface ISettleLeaseService extends IBaseService<SettleLeaseEntity> {

}
