/*
 * Spring service "assessTemplateDetailService" for template detail rows. Its whole behaviour,
 * including the batch saveOrUpdate used by the template service, comes from BaseServiceImpl bound
 * to AssessTemplateDetailMapper.
 */
package com.lorlalio.business.evaluation.service.impl;

import com.lorlalio.business.evaluation.bean.AssessTemplateDetailEntity;
import com.lorlalio.business.evaluation.mapper.AssessTemplateDetailMapper;
import com.lorlalio.business.evaluation.service.IAssessTemplateDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("assessTemplateDetailService")
public class AssessTemplateDetailServiceImpl extends BaseServiceImpl<AssessTemplateDetailMapper, AssessTemplateDetailEntity> implements IAssessTemplateDetailService {

}
