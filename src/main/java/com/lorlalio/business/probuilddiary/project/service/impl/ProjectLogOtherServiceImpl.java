package com.lorlalio.business.probuilddiary.project.service.impl;

import com.lorlalio.business.probuilddiary.project.bean.ProjectLogOtherEntity;
import com.lorlalio.business.probuilddiary.project.mapper.ProjectLogOtherMapper;
import com.lorlalio.business.probuilddiary.project.service.IProjectLogOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 其他信息接口实例
 */
@Service("projectLogOtherService")
public class ProjectLogOtherServiceImpl extends BaseServiceImpl<ProjectLogOtherMapper, ProjectLogOtherEntity> implements IProjectLogOtherService {}
