/*
 * Spring service bean named "stuffEvaluationDetailService" that gets all its behavior from
 * BaseServiceImpl, bound to StuffEvaluationDetailMapper and the detail entity.
 */
package com.lorlalio.business.tender.expert.service.impl;

import com.lorlalio.business.tender.expert.bean.StuffEvaluationDetailEntity;
import com.lorlalio.business.tender.expert.mapper.StuffEvaluationDetailMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("stuffEvaluationDetailService")
public class StuffEvaluationDetailServiceImpl extends BaseServiceImpl<StuffEvaluationDetailMapper, StuffEvaluationDetailEntity> implements IStuffEvaluationDetailService {


}
