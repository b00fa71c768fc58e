package com.lorlalio.business.work.service;

import com.lorlalio.business.work.bean.RepairEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface IRepairService extends IBaseService<RepairEntity> {

}
