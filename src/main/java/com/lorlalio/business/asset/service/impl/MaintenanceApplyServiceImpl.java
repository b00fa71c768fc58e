package com.lorlalio.business.asset.service.impl;

import com.lorlalio.business.asset.bean.MaintenanceApplyEntity;
import com.lorlalio.business.asset.mapper.MaintenanceApplyMapper;
import com.lorlalio.business.asset.service.IMaintenanceApplyService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 服务实现类
 * <p>
 *
 */
@Service("maintenanceApplyService")
public class MaintenanceApplyServiceImpl extends BaseServiceImpl<MaintenanceApplyMapper, MaintenanceApplyEntity> implements IMaintenanceApplyService {

}
