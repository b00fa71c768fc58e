package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.SettleRepairEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 周转材料租赁修复表 服务类
 * </p>
 */
public interface ISettleRepairService extends IBaseService<SettleRepairEntity> {

}
