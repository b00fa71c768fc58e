package com.lorlalio.business.market.service.impl;

import com.lorlalio.business.market.bean.ProjectRegisterEntity;
import com.lorlalio.business.market.mapper.ProjectRegisterMapper;
import com.lorlalio.business.market.service.IProjectRegisterService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * All behaviour is inherited from BaseServiceImpl and runs through ProjectRegisterMapper. This
 * class adds no rules of its own.
 */
@Service("projectRegisterService")
public class ProjectRegisterServiceImpl extends BaseServiceImpl<ProjectRegisterMapper, ProjectRegisterEntity> implements IProjectRegisterService {

}
