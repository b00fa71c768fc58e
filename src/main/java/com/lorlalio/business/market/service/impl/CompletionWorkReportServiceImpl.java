/*
 * Spring bean named completionWorkReportService that declares nothing itself, so every operation
 * comes from BaseServiceImpl bound to CompletionWorkReportMapper and its entity.
 */
package com.lorlalio.business.market.service.impl;

import com.lorlalio.business.market.bean.CompletionWorkReportEntity;
import com.lorlalio.business.market.mapper.CompletionWorkReportMapper;
import com.lorlalio.business.market.service.ICompletionWorkReportService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("completionWorkReportService")
public class CompletionWorkReportServiceImpl extends BaseServiceImpl<CompletionWorkReportMapper, CompletionWorkReportEntity> implements ICompletionWorkReportService {
}
