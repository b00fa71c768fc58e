/*
 * Provides the Spring service bean for PrjCompletionOutsideAcceptanceReportEntity records by
 * pairing that entity with its mapper in BaseServiceImpl; the class body is empty, so every
 * operation is inherited.
 */
package com.lorlalio.business.prjdocs.service.impl;

import com.lorlalio.business.prjdocs.bean.PrjCompletionOutsideAcceptanceReportEntity;
import com.lorlalio.business.prjdocs.mapper.PrjCompletionOutsideAcceptanceReportMapper;
import com.lorlalio.business.prjdocs.service.IPrjCompletionOutsideAcceptanceReportService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Any lookup by bean name relies on this exact string.
 */
@Service("prjCompletionOutsideAcceptanceReportService")
public class PrjCompletionOutsideAcceptanceReportServiceImpl extends BaseServiceImpl<PrjCompletionOutsideAcceptanceReportMapper, PrjCompletionOutsideAcceptanceReportEntity> implements IPrjCompletionOutsideAcceptanceReportService {
}
