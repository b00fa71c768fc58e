/*
 * Spring bean named resumeWorkReportService that declares nothing itself, so every operation comes
 * from BaseServiceImpl bound to ResumeWorkReportMapper and its entity.
 */
package com.lorlalio.business.market.service.impl;

import com.lorlalio.business.market.bean.ResumeWorkReportEntity;
import com.lorlalio.business.market.mapper.ResumeWorkReportMapper;
import com.lorlalio.business.market.service.IResumeWorkReportService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("resumeWorkReportService")
public class ResumeWorkReportServiceImpl extends BaseServiceImpl<ResumeWorkReportMapper, ResumeWorkReportEntity> implements IResumeWorkReportService {
}
