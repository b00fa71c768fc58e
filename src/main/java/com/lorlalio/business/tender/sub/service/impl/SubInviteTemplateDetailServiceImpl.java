/*
 * Provides the Spring service for SubInviteTemplateDetailEntity, named
 * subInviteTemplateDetailService, with all its behaviour inherited from BaseServiceImpl and
 * working through SubInviteTemplateDetailMapper.
 */
package com.lorlalio.business.tender.sub.service.impl;

import com.lorlalio.business.tender.sub.bean.SubInviteTemplateDetailEntity;
import com.lorlalio.business.tender.sub.mapper.SubInviteTemplateDetailMapper;
import com.lorlalio.business.tender.sub.service.ISubInviteTemplateDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("subInviteTemplateDetailService")
public class SubInviteTemplateDetailServiceImpl extends BaseServiceImpl<SubInviteTemplateDetailMapper, SubInviteTemplateDetailEntity> implements ISubInviteTemplateDetailService {

}
