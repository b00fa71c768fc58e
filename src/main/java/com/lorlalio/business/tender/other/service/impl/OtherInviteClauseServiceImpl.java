/*
 * Spring bean named otherInviteClauseService with no code of its own. Its CRUD methods all come
 * from BaseServiceImpl, whose generic arguments bind it to OtherInviteClauseMapper and
 * OtherInviteClauseEntity.
 */
package com.lorlalio.business.tender.other.service.impl;

import com.lorlalio.business.tender.other.bean.OtherInviteClauseEntity;
import com.lorlalio.business.tender.other.mapper.OtherInviteClauseMapper;
import com.lorlalio.business.tender.other.service.IOtherInviteClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("otherInviteClauseService")
public class OtherInviteClauseServiceImpl extends BaseServiceImpl<OtherInviteClauseMapper, OtherInviteClauseEntity> implements IOtherInviteClauseService {

}
