/*
 * Provides the Spring service bean for PrjCompletionDataHandoverFormInsideDetailEntity records by
 * binding that entity to PrjCompletionDataHandoverFormInsideDetailMapper through BaseServiceImpl;
 * the class adds no members, so every operation it offers comes from the base class.
 */
package com.lorlalio.business.prjdocs.service.impl;

import com.lorlalio.business.prjdocs.bean.PrjCompletionDataHandoverFormInsideDetailEntity;
import com.lorlalio.business.prjdocs.mapper.PrjCompletionDataHandoverFormInsideDetailMapper;
import com.lorlalio.business.prjdocs.service.IPrjCompletionDataHandoverFormInsideDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean name given here is the key for any lookup by name, so changing the string breaks
 * callers that resolve it that way.
 */
@Service("prjCompletionDataHandoverFormInsideDetailService")
public class PrjCompletionDataHandoverFormInsideDetailServiceImpl extends BaseServiceImpl<PrjCompletionDataHandoverFormInsideDetailMapper, PrjCompletionDataHandoverFormInsideDetailEntity> implements IPrjCompletionDataHandoverFormInsideDetailService {
}
