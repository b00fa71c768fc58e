/*
 * Service bean named projectFundsService for project funds entities; it adds no methods of its
 * own, so all of its reads and writes are the generic ones inherited from BaseServiceImpl and run
 * through ProjectFundsMapper.
 */
package com.lorlalio.business.contractbase.home.service.impl;

import com.lorlalio.business.contractbase.home.bean.ProjectFundsEntity;
import com.lorlalio.business.contractbase.home.mapper.ProjectFundsMapper;
import com.lorlalio.business.contractbase.home.service.IProjectFundsService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("projectFundsService")
public class ProjectFundsServiceImpl extends BaseServiceImpl<ProjectFundsMapper, ProjectFundsEntity> implements IProjectFundsService {
}
