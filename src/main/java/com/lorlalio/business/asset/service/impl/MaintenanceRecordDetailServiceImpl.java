package com.lorlalio.business.asset.service.impl;

import com.lorlalio.business.asset.bean.MaintenanceRecordDetailEntity;
import com.lorlalio.business.asset.mapper.MaintenanceRecordDetailMapper;
import com.lorlalio.business.asset.service.IMaintenanceRecordDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 服务实现类
 * <p>
 *
 */
@Service("maintenanceRecordDetailService")
public class MaintenanceRecordDetailServiceImpl extends BaseServiceImpl<MaintenanceRecordDetailMapper, MaintenanceRecordDetailEntity> implements IMaintenanceRecordDetailService {

}
