package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.SettleDailyRentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 周转材料日租赁结算表 服务类
 * </p>
 */
public interface ISettleDailyRentService extends IBaseService<SettleDailyRentEntity> {

}
