/*
 * Exposes evaluation detail rows as a Spring service whose CRUD all comes from BaseServiceImpl
 * over EvaluationDetailMapper; it adds no methods.
 */
package com.lorlalio.business.tender.expert.service.impl;

import com.lorlalio.business.tender.expert.bean.EvaluationDetailEntity;
import com.lorlalio.business.tender.expert.mapper.EvaluationDetailMapper;
import com.lorlalio.business.tender.expert.service.IEvaluationDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Without this name Spring would call the bean evaluationDetailServiceImpl.
 */
@Service("evaluationDetailService")
public class EvaluationDetailServiceImpl extends BaseServiceImpl<EvaluationDetailMapper, EvaluationDetailEntity> implements IEvaluationDetailService {

}
