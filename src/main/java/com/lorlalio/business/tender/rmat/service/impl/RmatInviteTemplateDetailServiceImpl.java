/*
 * Spring service bean named rmatInviteTemplateDetailService that binds
 * RmatInviteTemplateDetailMapper to RmatInviteTemplateDetailEntity through BaseServiceImpl's type
 * parameters; it declares no members, so all of its behaviour comes from the base class.
 */
package com.lorlalio.business.tender.rmat.service.impl;

import com.lorlalio.business.tender.rmat.bean.RmatInviteTemplateDetailEntity;
import com.lorlalio.business.tender.rmat.mapper.RmatInviteTemplateDetailMapper;
import com.lorlalio.business.tender.rmat.service.IRmatInviteTemplateDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rmatInviteTemplateDetailService")
public class RmatInviteTemplateDetailServiceImpl extends BaseServiceImpl<RmatInviteTemplateDetailMapper, RmatInviteTemplateDetailEntity> implements IRmatInviteTemplateDetailService {


}
