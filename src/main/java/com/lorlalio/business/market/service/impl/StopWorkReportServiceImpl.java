/*
 * Spring bean named stopWorkReportService that declares nothing itself, so every operation comes
 * from BaseServiceImpl bound to StopWorkReportMapper and its entity.
 */
package com.lorlalio.business.market.service.impl;

import com.lorlalio.business.market.bean.StopWorkReportEntity;
import com.lorlalio.business.market.mapper.StopWorkReportMapper;
import com.lorlalio.business.market.service.IStopWorkReportService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("stopWorkReportService")
public class StopWorkReportServiceImpl extends BaseServiceImpl<StopWorkReportMapper, StopWorkReportEntity> implements IStopWorkReportService {
}
