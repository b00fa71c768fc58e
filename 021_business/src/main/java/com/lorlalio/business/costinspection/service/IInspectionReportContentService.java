package com.lorlalio.business.costinspection.service;

import com.lorlalio.business.costinspection.bean.InspectionReportContentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 检查报告内容
 */
public interface IInspectionReportContentService extends IBaseService<InspectionReportContentEntity> {

}
