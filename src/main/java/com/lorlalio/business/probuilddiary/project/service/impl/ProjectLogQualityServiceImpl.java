package com.lorlalio.business.probuilddiary.project.service.impl;

import com.lorlalio.business.probuilddiary.project.bean.ProjectLogQualityEntity;
import com.lorlalio.business.probuilddiary.project.mapper.ProjectLogQualityMapper;
import com.lorlalio.business.probuilddiary.project.service.IProjectLogQualityService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 质量管理信息接口实例
 */
@Service("projectLogQualityService")
public class ProjectLogQualityServiceImpl extends BaseServiceImpl<ProjectLogQualityMapper, ProjectLogQualityEntity> implements IProjectLogQualityService {}
