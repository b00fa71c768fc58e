package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.SettleMonthRentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 周转材料月租赁结算表 服务类
 * </p>
 */
public interface ISettleMonthRentService extends IBaseService<SettleMonthRentEntity> {

}
