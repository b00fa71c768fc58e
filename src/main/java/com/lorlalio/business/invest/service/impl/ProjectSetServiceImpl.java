/*
 * Registers projectSetService as the data-access service for project set entities over
 * ProjectSetMapper, with everything inherited from BaseServiceImpl.
 */
package com.lorlalio.business.invest.service.impl;

import com.lorlalio.business.invest.bean.ProjectSetEntity;
import com.lorlalio.business.invest.mapper.ProjectSetMapper;
import com.lorlalio.business.invest.service.IProjectSetService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("projectSetService")
public class ProjectSetServiceImpl extends BaseServiceImpl<ProjectSetMapper, ProjectSetEntity> implements IProjectSetService {

}
