package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.RestituteMaintainEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 退场还机修理费报价表清单 服务类
 * </p>
 *
 */
public interface IRestituteMaintainService extends IBaseService<RestituteMaintainEntity> {

}
