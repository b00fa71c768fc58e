/*
 * Spring service "projectEvalUserService" for project evaluation user records. It adds nothing to
 * BaseServiceImpl, which supplies every operation through ProjectEvalUserMapper and
 * ProjectEvalUserEntity.
 */
package com.lorlalio.business.evaluation.service.impl;

import com.lorlalio.business.evaluation.bean.ProjectEvalUserEntity;
import com.lorlalio.business.evaluation.mapper.ProjectEvalUserMapper;
import com.lorlalio.business.evaluation.service.IProjectEvalUserService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("projectEvalUserService")
public class ProjectEvalUserServiceImpl extends BaseServiceImpl<ProjectEvalUserMapper, ProjectEvalUserEntity> implements IProjectEvalUserService {

}
