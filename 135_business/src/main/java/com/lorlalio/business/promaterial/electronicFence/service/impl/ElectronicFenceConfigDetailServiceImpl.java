package com.lorlalio.business.promaterial.electronicFence.service.impl;

import com.lorlalio.business.promaterial.electronicFence.bean.ElectronicFenceConfigDetailEntity;
import com.lorlalio.business.promaterial.electronicFence.mapper.ElectronicFenceConfigDetailMapper;
import com.lorlalio.business.promaterial.electronicFence.service.IElectronicFenceConfigDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 项目电子围栏配置信息表 服务实现类
 * </p>
 */
@Service("electronicFenceConfigDetailService")
public class ElectronicFenceConfigDetailServiceImpl extends BaseServiceImpl<ElectronicFenceConfigDetailMapper, ElectronicFenceConfigDetailEntity> implements IElectronicFenceConfigDetailService {

}
