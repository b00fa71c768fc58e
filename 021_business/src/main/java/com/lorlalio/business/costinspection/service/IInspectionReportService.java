package com.lorlalio.business.costinspection.service;

import com.lorlalio.business.costinspection.bean.InspectionReportEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 检查报告
 */
public interface IInspectionReportService extends IBaseService<InspectionReportEntity> {

}
