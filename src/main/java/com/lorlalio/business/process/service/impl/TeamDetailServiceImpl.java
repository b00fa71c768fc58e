/*
 * Spring bean teamDetailService that serves TeamDetailEntity through BaseServiceImpl with the
 * mapper type TeamDtailMapper, and declares nothing else.
 */
package com.lorlalio.business.process.service.impl;

import com.lorlalio.business.process.bean.TeamDetailEntity;
import com.lorlalio.business.process.mapper.TeamDtailMapper;
import com.lorlalio.business.process.service.ITeamDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("teamDetailService")
public class TeamDetailServiceImpl extends BaseServiceImpl<TeamDtailMapper, TeamDetailEntity> implements ITeamDetailService {


}
