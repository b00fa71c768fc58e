/*
 * Concrete work-log team service whose behaviour all comes from the base implementation, bound to
 * the team mapper and entity through its type parameters.
 */
package com.lorlalio.business.scene.service.impl;

import com.lorlalio.business.scene.bean.WorkLogTeamEntity;
import com.lorlalio.business.scene.mapper.WorkLogTeamMapper;
import com.lorlalio.business.scene.service.IWorkLogTeamService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under an explicit bean name so that it can be injected by that name.
 */
@Service("workLogTeamService")
public class WorkLogTeamServiceImpl extends BaseServiceImpl<WorkLogTeamMapper, WorkLogTeamEntity> implements IWorkLogTeamService {

}
