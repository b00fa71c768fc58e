package com.lorlalio.business.promaterial.electronicFence.service.impl;

import com.lorlalio.business.promaterial.electronicFence.bean.ElectronicFenceConfigRecordEntity;
import com.lorlalio.business.promaterial.electronicFence.mapper.ElectronicFenceConfigRecordMapper;
import com.lorlalio.business.promaterial.electronicFence.service.IElectronicFenceConfigRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 项目电子围栏历史配置表 服务实现类
 * </p>
 */
@Service("electronicFenceConfigRecordService")
public class ElectronicFenceConfigRecordServiceImpl extends BaseServiceImpl<ElectronicFenceConfigRecordMapper, ElectronicFenceConfigRecordEntity> implements IElectronicFenceConfigRecordService {

}
