package com.lorlalio.business.probuilddiary.project.service.impl;

import com.lorlalio.business.probuilddiary.project.bean.ProjectLogSafetyEntity;
import com.lorlalio.business.probuilddiary.project.mapper.ProjectLogSafetyMapper;
import com.lorlalio.business.probuilddiary.project.service.IProjectLogSafetyService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 安全管理信息接口实例
 */
@Service("projectLogSafetyService")
public class ProjectLogSafetyServiceImpl extends BaseServiceImpl<ProjectLogSafetyMapper, ProjectLogSafetyEntity> implements IProjectLogSafetyService {}
