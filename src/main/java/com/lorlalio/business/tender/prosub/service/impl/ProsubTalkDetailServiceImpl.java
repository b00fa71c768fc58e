/*
 * Provides the IProsubTalkDetailService bean. Everything is inherited from BaseServiceImpl over
 * ProsubTalkDetailMapper and ProsubTalkDetailEntity.
 */
package com.lorlalio.business.tender.prosub.service.impl;

import com.lorlalio.business.tender.prosub.bean.ProsubTalkDetailEntity;
import com.lorlalio.business.tender.prosub.mapper.ProsubTalkDetailMapper;
import com.lorlalio.business.tender.prosub.service.IProsubTalkDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean name prosubTalkDetailService must stay unique in the context.
 */
@Service("prosubTalkDetailService")
public class ProsubTalkDetailServiceImpl extends BaseServiceImpl<ProsubTalkDetailMapper, ProsubTalkDetailEntity> implements IProsubTalkDetailService {
}
