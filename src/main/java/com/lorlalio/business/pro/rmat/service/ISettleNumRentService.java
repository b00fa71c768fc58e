package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.SettleNumRentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 结算-按数量租赁费子表 服务类
 * </p>
 *
 */
public interface ISettleNumRentService extends IBaseService<SettleNumRentEntity> {

}
