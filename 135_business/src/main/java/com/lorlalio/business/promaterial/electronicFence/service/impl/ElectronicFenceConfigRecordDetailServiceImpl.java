package com.lorlalio.business.promaterial.electronicFence.service.impl;

import com.lorlalio.business.promaterial.electronicFence.bean.ElectronicFenceConfigRecordDetailEntity;
import com.lorlalio.business.promaterial.electronicFence.mapper.ElectronicFenceConfigRecordDetailMapper;
import com.lorlalio.business.promaterial.electronicFence.service.IElectronicFenceConfigRecordDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 项目电子围栏历史配置信息表 服务实现类
 * </p>
 */
@Service("electronicFenceConfigRecordDetailService")
public class ElectronicFenceConfigRecordDetailServiceImpl extends BaseServiceImpl<ElectronicFenceConfigRecordDetailMapper, ElectronicFenceConfigRecordDetailEntity> implements IElectronicFenceConfigRecordDetailService {
}
