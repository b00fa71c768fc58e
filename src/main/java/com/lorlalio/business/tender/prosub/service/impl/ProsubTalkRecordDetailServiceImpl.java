/*
 * Spring service for ProsubTalkRecordDetailEntity rows with no code of its own, so every operation
 * comes from BaseServiceImpl typed with ProsubTalkRecordDetailMapper and the entity.
 */
package com.lorlalio.business.tender.prosub.service.impl;

import com.lorlalio.business.tender.prosub.bean.ProsubTalkRecordDetailEntity;
import com.lorlalio.business.tender.prosub.mapper.ProsubTalkRecordDetailMapper;
import com.lorlalio.business.tender.prosub.service.IProsubTalkRecordDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as prosubTalkRecordDetailService, a separate bean from the workflow hooks named
 * prosubTalkRecordDetail.
 */
@Service("prosubTalkRecordDetailService")
public class ProsubTalkRecordDetailServiceImpl extends BaseServiceImpl<ProsubTalkRecordDetailMapper, ProsubTalkRecordDetailEntity> implements IProsubTalkRecordDetailService {
}
