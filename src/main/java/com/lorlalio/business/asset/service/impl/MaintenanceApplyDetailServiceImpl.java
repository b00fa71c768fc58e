package com.lorlalio.business.asset.service.impl;

import com.lorlalio.business.asset.bean.MaintenanceApplyDetailEntity;
import com.lorlalio.business.asset.mapper.MaintenanceApplyDetailMapper;
import com.lorlalio.business.asset.service.IMaintenanceApplyDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 服务实现类
 * <p>
 *
 */
@Service("maintenanceApplyDetailService")
public class MaintenanceApplyDetailServiceImpl extends BaseServiceImpl<MaintenanceApplyDetailMapper, MaintenanceApplyDetailEntity> implements IMaintenanceApplyDetailService {

}
