/*
 * Provides the target report service bean by plugging TargetReportMapper and TargetReportEntity
 * into the generic BaseServiceImpl, so all of its query and persistence behaviour comes from that
 * base class.
 */
package com.lorlalio.business.costinspection.service.impl;

import com.lorlalio.business.costinspection.bean.TargetReportEntity;
import com.lorlalio.business.costinspection.mapper.TargetReportMapper;
import com.lorlalio.business.costinspection.service.ITargetReportService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("targetReportService")
public class TargetReportServiceImpl extends BaseServiceImpl<TargetReportMapper, TargetReportEntity> implements ITargetReportService {
}
