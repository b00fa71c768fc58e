package com.lorlalio.business.asset.service;

import com.lorlalio.business.asset.bean.MaintenanceApplyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 服务类
 * <p>
 *
 */
public interface IMaintenanceApplyService extends IBaseService<MaintenanceApplyEntity> {
}
