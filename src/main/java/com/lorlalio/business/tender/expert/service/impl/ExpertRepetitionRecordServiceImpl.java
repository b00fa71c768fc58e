/*
 * Spring service for ExpertRepetitionRecordEntity that binds its mapper to BaseServiceImpl and
 * adds no code, so every call on IExpertRepetitionRecordService is served by that base class.
 */
package com.lorlalio.business.tender.expert.service.impl;

import com.lorlalio.business.tender.expert.bean.ExpertRepetitionRecordEntity;
import com.lorlalio.business.tender.expert.mapper.ExpertRepetitionRecordMapper;
import com.lorlalio.business.tender.expert.service.IExpertRepetitionRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("expertRepetitionRecordService")
public class ExpertRepetitionRecordServiceImpl extends BaseServiceImpl<ExpertRepetitionRecordMapper, ExpertRepetitionRecordEntity> implements IExpertRepetitionRecordService {

}
