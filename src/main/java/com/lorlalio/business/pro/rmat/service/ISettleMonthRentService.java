package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.SettleMonthRentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 结算-月租费子表 服务类
 * </p>
 *
 */
public interface ISettleMonthRentService extends IBaseService<SettleMonthRentEntity> {

}
