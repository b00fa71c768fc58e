package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.SettleRepairEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 结算-维修费子表 服务类
 * </p>
 *
 */
public interface ISettleRepairService extends IBaseService<SettleRepairEntity> {

}
