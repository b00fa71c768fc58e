package com.lorlalio.business.probuilddiary.project.service.impl;

import com.lorlalio.business.probuilddiary.project.bean.ProjectLogEquipmentEntity;
import com.lorlalio.business.probuilddiary.project.mapper.ProjectLogEquipmentMapper;
import com.lorlalio.business.probuilddiary.project.service.IProjectLogEquipmentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 设备管理信息接口实例
 */
@Service("projectLogEquipmentService")
public class ProjectLogEquipmentServiceImpl extends BaseServiceImpl<ProjectLogEquipmentMapper, ProjectLogEquipmentEntity> implements IProjectLogEquipmentService {}
