/*
 * Extends IBaseService for MonitoringReportEntity and declares nothing, so every call is
 * inherited.
 */
package com.lorlalio.business.quality.dao;

import com.lorlalio.business.quality.entity.MonitoringReportEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface MonitoringReportDao extends IBaseService<MonitoringReportEntity> {
}
