/*
 * Provides the Spring service for SubInviteClauseEntity, named subInviteClauseService, with all
 * its behaviour inherited from BaseServiceImpl working through SubInviteClauseMapper.
 */
package com.lorlalio.business.tender.sub.service.impl;

import com.lorlalio.business.tender.sub.bean.SubInviteClauseEntity;
import com.lorlalio.business.tender.sub.mapper.SubInviteClauseMapper;
import com.lorlalio.business.tender.sub.service.ISubInviteClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("subInviteClauseService")
public class SubInviteClauseServiceImpl extends BaseServiceImpl<SubInviteClauseMapper, SubInviteClauseEntity> implements ISubInviteClauseService {

}
