package com.lorlalio.business.costinspection.service;

import com.lorlalio.business.costinspection.bean.TargetReportEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 成本测评报告
 */
public interface ITargetReportService extends IBaseService<TargetReportEntity> {

}
