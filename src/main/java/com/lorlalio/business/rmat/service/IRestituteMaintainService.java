package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.RestituteMaintainEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 周转材料租赁返还明细-维修费 服务类
 * </p>
 *
 */
public interface IRestituteMaintainService extends IBaseService<RestituteMaintainEntity> {

}
