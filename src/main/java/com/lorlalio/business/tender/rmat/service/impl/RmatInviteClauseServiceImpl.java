/*
 * Spring service bean named rmatInviteClauseService that binds RmatInviteClauseMapper to
 * RmatInviteClauseEntity through BaseServiceImpl's type parameters; it declares no members, so all
 * behaviour comes from the base class.
 */
package com.lorlalio.business.tender.rmat.service.impl;

import com.lorlalio.business.tender.rmat.bean.RmatInviteClauseEntity;
import com.lorlalio.business.tender.rmat.mapper.RmatInviteClauseMapper;
import com.lorlalio.business.tender.rmat.service.IRmatInviteClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rmatInviteClauseService")
public class RmatInviteClauseServiceImpl extends BaseServiceImpl<RmatInviteClauseMapper, RmatInviteClauseEntity> implements IRmatInviteClauseService {


}
