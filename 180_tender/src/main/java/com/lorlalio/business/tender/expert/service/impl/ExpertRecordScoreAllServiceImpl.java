/*
 * Spring service for ExpertRecordScoreAllEntity that binds its mapper to BaseServiceImpl and adds
 * no code, so every call on IExpertRecordScoreAllService is served by that base class.
 */
package com.lorlalio.business.tender.expert.service.impl;

import com.lorlalio.business.tender.expert.bean.ExpertRecordScoreAllEntity;
import com.lorlalio.business.tender.expert.mapper.ExpertRecordScoreAllMapper;
import com.lorlalio.business.tender.expert.service.IExpertRecordScoreAllService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean name expertRecordScoreAllService differs from expertRecordScoreAll, the hook bean, so
 * both can sit in one context.
 */
@Service("expertRecordScoreAllService")
public class ExpertRecordScoreAllServiceImpl extends BaseServiceImpl<ExpertRecordScoreAllMapper, ExpertRecordScoreAllEntity> implements IExpertRecordScoreAllService {

}
