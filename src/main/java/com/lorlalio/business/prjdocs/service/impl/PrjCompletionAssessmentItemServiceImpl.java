/*
 * Provides the Spring service bean for PrjCompletionAssessmentItemEntity records by pairing that
 * entity with its mapper in BaseServiceImpl; the empty body leaves every operation to the base
 * class.
 */
package com.lorlalio.business.prjdocs.service.impl;

import com.lorlalio.business.prjdocs.bean.PrjCompletionAssessmentItemEntity;
import com.lorlalio.business.prjdocs.mapper.PrjCompletionAssessmentItemMapper;
import com.lorlalio.business.prjdocs.service.IPrjCompletionAssessmentItemService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Any lookup by bean name depends on this exact string.
 */
@Service("prjCompletionAssessmentItemService")
public class PrjCompletionAssessmentItemServiceImpl extends BaseServiceImpl<PrjCompletionAssessmentItemMapper, PrjCompletionAssessmentItemEntity> implements IPrjCompletionAssessmentItemService {
}
