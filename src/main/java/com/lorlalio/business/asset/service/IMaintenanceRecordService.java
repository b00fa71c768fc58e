package com.lorlalio.business.asset.service;

import com.lorlalio.business.asset.bean.MaintenanceRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 服务类
 * <p>
 *
 */
public interface IMaintenanceRecordService extends IBaseService<MaintenanceRecordEntity> {
}
