package com.lorlalio.business.costinspection.service.impl;

import com.lorlalio.business.costinspection.bean.InspectionReportContentEntity;
import com.lorlalio.business.costinspection.mapper.InspectionReportContentMapper;
import com.lorlalio.business.costinspection.service.IInspectionReportContentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 检查表报告内容
 */
@Service("inspectionReportContentService")
public class InspectionReportContentServiceImpl extends BaseServiceImpl<InspectionReportContentMapper, InspectionReportContentEntity> implements IInspectionReportContentService {

}
