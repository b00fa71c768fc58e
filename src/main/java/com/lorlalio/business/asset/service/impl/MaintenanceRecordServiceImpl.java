package com.lorlalio.business.asset.service.impl;

import com.lorlalio.business.asset.bean.MaintenanceRecordEntity;
import com.lorlalio.business.asset.mapper.MaintenanceRecordMapper;
import com.lorlalio.business.asset.service.IMaintenanceRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 服务实现类
 * <p>
 *
 */
@Service("maintenanceRecordService")
public class MaintenanceRecordServiceImpl extends BaseServiceImpl<MaintenanceRecordMapper, MaintenanceRecordEntity> implements IMaintenanceRecordService {

}
