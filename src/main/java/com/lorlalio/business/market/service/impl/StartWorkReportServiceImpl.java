/*
 * Spring bean named startWorkReportService that declares nothing itself, so every operation comes
 * from BaseServiceImpl bound to StartWorkReportMapper and its entity.
 */
package com.lorlalio.business.market.service.impl;

import com.lorlalio.business.market.bean.StartWorkReportEntity;
import com.lorlalio.business.market.mapper.StartWorkReportMapper;
import com.lorlalio.business.market.service.IStartWorkReportService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("startWorkReportService")
public class StartWorkReportServiceImpl extends BaseServiceImpl<StartWorkReportMapper, StartWorkReportEntity> implements IStartWorkReportService {
}
