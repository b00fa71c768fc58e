/*
 * A Spring service for CanInCoreTeamEntity records. It gets all of its behaviour from
 * BaseServiceImpl, typed with CanInCoreTeamMapper, and has no members of its own.
 */
package com.lorlalio.business.suppliercn15.service.impl;

import com.lorlalio.business.suppliercn15.bean.CanInCoreTeamEntity;
import com.lorlalio.business.suppliercn15.mapper.CanInCoreTeamMapper;
import com.lorlalio.business.suppliercn15.service.ICanInCoreTeamService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("canInCoreTeamService")
public class CanInCoreTeamServiceImpl extends BaseServiceImpl<CanInCoreTeamMapper, CanInCoreTeamEntity> implements ICanInCoreTeamService {


}
