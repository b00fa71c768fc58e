package com.lorlalio.business.probuilddiary.project.service.impl;

import com.lorlalio.business.probuilddiary.project.bean.ProjectLogMaterialEntity;
import com.lorlalio.business.probuilddiary.project.mapper.ProjectLogMaterialMapper;
import com.lorlalio.business.probuilddiary.project.service.IProjectLogMaterialService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 材料管理信息接口实例
 */
@Service("projectLogMaterialService")
public class ProjectLogMaterialServiceImpl extends BaseServiceImpl<ProjectLogMaterialMapper, ProjectLogMaterialEntity> implements IProjectLogMaterialService {}
