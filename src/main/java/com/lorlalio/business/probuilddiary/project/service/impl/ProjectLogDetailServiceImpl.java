package com.lorlalio.business.probuilddiary.project.service.impl;

import com.lorlalio.business.probuilddiary.project.bean.ProjectLogDetailEntity;
import com.lorlalio.business.probuilddiary.project.mapper.ProjectLogDetailMapper;
import com.lorlalio.business.probuilddiary.project.service.IProjectLogDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 施工内容和进度详情接口实例
 */
@Service("projectLogDetailService")
public class ProjectLogDetailServiceImpl extends BaseServiceImpl<ProjectLogDetailMapper, ProjectLogDetailEntity> implements IProjectLogDetailService {}
