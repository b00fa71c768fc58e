package com.lorlalio.business.probuilddiary.project.service.impl;

import com.lorlalio.business.probuilddiary.project.bean.ProjectLogTypeEntity;
import com.lorlalio.business.probuilddiary.project.mapper.ProjectLogTypeMapper;
import com.lorlalio.business.probuilddiary.project.service.IProjectLogTypeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 技术管理信息接口实例
 */
@Service("projectLogTypeService")
public class ProjectLogTypeServiceImpl extends BaseServiceImpl<ProjectLogTypeMapper, ProjectLogTypeEntity> implements IProjectLogTypeService {}
