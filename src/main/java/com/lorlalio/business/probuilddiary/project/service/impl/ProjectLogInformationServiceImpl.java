package com.lorlalio.business.probuilddiary.project.service.impl;

import com.lorlalio.business.probuilddiary.project.bean.ProjectLogInformationEntity;
import com.lorlalio.business.probuilddiary.project.mapper.ProjectLogInformationMapper;
import com.lorlalio.business.probuilddiary.project.service.IProjectLogInformationService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 重大事件与会议情况信息接口实例
 */
@Service("projectLogInformationService")
public class ProjectLogInformationServiceImpl extends BaseServiceImpl<ProjectLogInformationMapper, ProjectLogInformationEntity> implements IProjectLogInformationService {}
