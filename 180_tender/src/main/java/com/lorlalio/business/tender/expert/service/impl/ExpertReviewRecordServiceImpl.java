/*
 * Spring service for ExpertReviewRecordEntity that binds its mapper to BaseServiceImpl and adds no
 * code, so every call on IExpertReviewRecordService is served by that base class.
 */
package com.lorlalio.business.tender.expert.service.impl;

import com.lorlalio.business.tender.expert.bean.ExpertReviewRecordEntity;
import com.lorlalio.business.tender.expert.mapper.ExpertReviewRecordMapper;
import com.lorlalio.business.tender.expert.service.IExpertReviewRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("expertReviewRecordService")
public class ExpertReviewRecordServiceImpl extends BaseServiceImpl<ExpertReviewRecordMapper, ExpertReviewRecordEntity> implements IExpertReviewRecordService {

}
