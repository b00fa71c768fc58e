/*
 * Spring service for SafeCheckReportEntity that takes all its behavior from BaseServiceImpl, which
 * is bound to SafeCheckReportMapper for data access.
 */
package com.lorlalio.business.safe.service.impl;

import com.lorlalio.business.safe.bean.SafeCheckReportEntity;
import com.lorlalio.business.safe.mapper.SafeCheckReportMapper;
import com.lorlalio.business.safe.service.ISafeCheckReportService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean name safeCheckReportService is kept apart from the workflow hook bean named
 * safeCheckReport.
 */
@Service("safeCheckReportService")
public class SafeCheckReportServiceImpl extends BaseServiceImpl<SafeCheckReportMapper, SafeCheckReportEntity> implements ISafeCheckReportService {

}
