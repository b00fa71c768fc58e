/*
 * Plugs ReportrepairMapper and ReportrepairEntity into BaseServiceImpl to implement
 * IReportrepairService; the empty body means every behaviour is inherited, and the bean is named
 * reportrepairService.
 */
package com.lorlalio.business.work.service.impl;

import com.lorlalio.business.work.bean.ReportrepairEntity;
import com.lorlalio.business.work.mapper.ReportrepairMapper;
import com.lorlalio.business.work.service.IReportrepairService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("reportrepairService")
public class ReportrepairServiceImpl extends BaseServiceImpl<ReportrepairMapper, ReportrepairEntity> implements IReportrepairService {

}
