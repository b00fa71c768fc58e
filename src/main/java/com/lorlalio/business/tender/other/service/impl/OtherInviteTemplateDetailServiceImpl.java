/*
 * Spring bean named otherInviteTemplateDetailService with no code of its own. Its CRUD methods all
 * come from BaseServiceImpl, whose generic arguments bind it to OtherInviteTemplateDetailMapper
 * and OtherInviteTemplateDetailEntity.
 */
package com.lorlalio.business.tender.other.service.impl;

import com.lorlalio.business.tender.other.bean.OtherInviteTemplateDetailEntity;
import com.lorlalio.business.tender.other.mapper.OtherInviteTemplateDetailMapper;
import com.lorlalio.business.tender.other.service.IOtherInviteTemplateDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("otherInviteTemplateDetailService")
public class OtherInviteTemplateDetailServiceImpl extends BaseServiceImpl<OtherInviteTemplateDetailMapper, OtherInviteTemplateDetailEntity> implements IOtherInviteTemplateDetailService {

}
