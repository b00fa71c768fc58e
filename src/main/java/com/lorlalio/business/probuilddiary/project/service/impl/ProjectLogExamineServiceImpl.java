package com.lorlalio.business.probuilddiary.project.service.impl;

import com.lorlalio.business.probuilddiary.project.bean.ProjectLogExamineEntity;
import com.lorlalio.business.probuilddiary.project.mapper.ProjectLogExamineMapper;
import com.lorlalio.business.probuilddiary.project.service.IProjectLogExamineService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 成本管理信息接口实例
 */
@Service("projectLogExamineService")
public class ProjectLogExamineServiceImpl extends BaseServiceImpl<ProjectLogExamineMapper, ProjectLogExamineEntity> implements IProjectLogExamineService {}
