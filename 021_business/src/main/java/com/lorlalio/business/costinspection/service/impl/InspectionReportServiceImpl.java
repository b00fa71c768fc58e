package com.lorlalio.business.costinspection.service.impl;

import com.lorlalio.business.costinspection.bean.InspectionReportEntity;
import com.lorlalio.business.costinspection.mapper.InspectionReportMapper;
import com.lorlalio.business.costinspection.service.IInspectionReportService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 巡检报告 服务实现类
 * </p>
 *
 */
@Service("inspectionReportService")
public class InspectionReportServiceImpl extends BaseServiceImpl<InspectionReportMapper, InspectionReportEntity> implements IInspectionReportService {

}
