package com.lorlalio.business.promaterial.electronicFence.service.impl;

import com.lorlalio.business.promaterial.electronicFence.bean.ElectronicFenceConfigChangeDetailEntity;
import com.lorlalio.business.promaterial.electronicFence.mapper.ElectronicFenceConfigChangeDetailMapper;
import com.lorlalio.business.promaterial.electronicFence.service.IElectronicFenceConfigChangeDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 项目电子围栏变更配置信息表 服务实现类
 * </p>
 */
@Service("electronicFenceConfigChangeDetailService")
public class ElectronicFenceConfigChangeDetailServiceImpl extends BaseServiceImpl<ElectronicFenceConfigChangeDetailMapper, ElectronicFenceConfigChangeDetailEntity> implements IElectronicFenceConfigChangeDetailService {
}
