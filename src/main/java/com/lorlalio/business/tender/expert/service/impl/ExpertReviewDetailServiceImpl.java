/*
 * Spring service for ExpertReviewDetailEntity that binds its mapper to BaseServiceImpl and adds no
 * code, so every call on IExpertReviewDetailService is served by that base class.
 */
package com.lorlalio.business.tender.expert.service.impl;

import com.lorlalio.business.tender.expert.bean.ExpertReviewDetailEntity;
import com.lorlalio.business.tender.expert.mapper.ExpertReviewDetailMapper;
import com.lorlalio.business.tender.expert.service.IExpertReviewDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("expertReviewDetailService")
public class ExpertReviewDetailServiceImpl extends BaseServiceImpl<ExpertReviewDetailMapper, ExpertReviewDetailEntity> implements IExpertReviewDetailService {

}
