/*
 * Provides the Spring service bean for PrjCompletionInsideAcceptanceReportEntity records by
 * pairing that entity with its mapper in BaseServiceImpl; nothing is declared here, so all
 * operations come from the base class.
 */
package com.lorlalio.business.prjdocs.service.impl;

import com.lorlalio.business.prjdocs.bean.PrjCompletionInsideAcceptanceReportEntity;
import com.lorlalio.business.prjdocs.mapper.PrjCompletionInsideAcceptanceReportMapper;
import com.lorlalio.business.prjdocs.service.IPrjCompletionInsideAcceptanceReportService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Any lookup by bean name needs this exact string.
 */
@Service("prjCompletionInsideAcceptanceReportService")
public class PrjCompletionInsideAcceptanceReportServiceImpl extends BaseServiceImpl<PrjCompletionInsideAcceptanceReportMapper, PrjCompletionInsideAcceptanceReportEntity> implements IPrjCompletionInsideAcceptanceReportService {
}
