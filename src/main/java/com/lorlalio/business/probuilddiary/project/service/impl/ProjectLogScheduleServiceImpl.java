package com.lorlalio.business.probuilddiary.project.service.impl;

import com.lorlalio.business.probuilddiary.project.bean.ProjectLogScheduleEntity;
import com.lorlalio.business.probuilddiary.project.mapper.ProjectLogScheduleMapper;
import com.lorlalio.business.probuilddiary.project.service.IProjectLogScheduleService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 进度信息接口实例
 */
@Service("projectLogScheduleService")
public class ProjectLogScheduleServiceImpl extends BaseServiceImpl<ProjectLogScheduleMapper, ProjectLogScheduleEntity> implements IProjectLogScheduleService {}
