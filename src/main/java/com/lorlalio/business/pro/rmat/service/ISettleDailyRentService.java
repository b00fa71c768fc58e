package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.SettleDailyRentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 结算-日工费 子表 服务类
 * </p>
 *
 */
public interface ISettleDailyRentService extends IBaseService<SettleDailyRentEntity> {

}
