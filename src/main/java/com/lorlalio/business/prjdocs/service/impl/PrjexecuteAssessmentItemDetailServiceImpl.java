/*
 * Serves the assessment item detail entity by extending BaseServiceImpl with its mapper and entity
 * types, with no members of its own.
 */
package com.lorlalio.business.prjdocs.service.impl;

import com.lorlalio.business.prjdocs.bean.PrjexecuteAssessmentItemDetailEntity;
import com.lorlalio.business.prjdocs.mapper.PrjexecuteAssessmentItemDetailMapper;
import com.lorlalio.business.prjdocs.service.IPrjexecuteAssessmentItemDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registers the bean under an explicit name instead of Spring's default,
 * prjexecuteAssessmentItemDetailServiceImpl.
 */
@Service("prjexecuteAssessmentItemDetailService")
public class PrjexecuteAssessmentItemDetailServiceImpl extends BaseServiceImpl<PrjexecuteAssessmentItemDetailMapper, PrjexecuteAssessmentItemDetailEntity> implements IPrjexecuteAssessmentItemDetailService {

}
