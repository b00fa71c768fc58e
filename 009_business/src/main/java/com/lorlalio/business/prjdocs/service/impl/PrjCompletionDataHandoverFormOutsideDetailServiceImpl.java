/*
 * Provides the Spring service bean for PrjCompletionDataHandoverFormOutsideDetailEntity records by
 * pairing that entity with PrjCompletionDataHandoverFormOutsideDetailMapper in BaseServiceImpl;
 * the body is empty, so every operation is inherited unchanged from the base class.
 */
package com.lorlalio.business.prjdocs.service.impl;

import com.lorlalio.business.prjdocs.bean.PrjCompletionDataHandoverFormOutsideDetailEntity;
import com.lorlalio.business.prjdocs.mapper.PrjCompletionDataHandoverFormOutsideDetailMapper;
import com.lorlalio.business.prjdocs.service.IPrjCompletionDataHandoverFormOutsideDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Callers resolving this service by name must use this exact string.
 */
@Service("prjCompletionDataHandoverFormOutsideDetailService")
public class PrjCompletionDataHandoverFormOutsideDetailServiceImpl extends BaseServiceImpl<PrjCompletionDataHandoverFormOutsideDetailMapper, PrjCompletionDataHandoverFormOutsideDetailEntity> implements IPrjCompletionDataHandoverFormOutsideDetailService {
}
