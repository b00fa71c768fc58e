/*
 * Exposes expert evaluating-detail rows as a Spring service whose CRUD all comes from
 * BaseServiceImpl over ExpertEvaluatingDetailMapper; it adds no methods of its own.
 */
package com.lorlalio.business.tender.expert.service.impl;

import com.lorlalio.business.tender.expert.bean.ExpertEvaluatingDetailEntity;
import com.lorlalio.business.tender.expert.mapper.ExpertEvaluatingDetailMapper;
import com.lorlalio.business.tender.expert.service.IExpertEvaluatingDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Without this name Spring would call the bean expertEvaluatingDetailServiceImpl.
 */
@Service("expertEvaluatingDetailService")
public class ExpertEvaluatingDetailServiceImpl extends BaseServiceImpl<ExpertEvaluatingDetailMapper, ExpertEvaluatingDetailEntity> implements IExpertEvaluatingDetailService {

}
