package com.lorlalio.business.archives.service.impl;

import com.lorlalio.business.archives.bean.EquipmentEntity;
import com.lorlalio.business.archives.mapper.EquipmentMapper;
import com.lorlalio.business.archives.service.IEquipmentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 设备档案表 服务实现类
 * </p>
 *
 */
@Service("equipmentService")
public class EquipmentServiceImpl extends BaseServiceImpl<EquipmentMapper, EquipmentEntity> implements IEquipmentService {

}
