/*
 * Service contract for PerformanceRecordEntity that adds nothing to the generic IBaseService
 * operations.
 */
package com.lorlalio.business.performance.service;

import com.lorlalio.business.performance.bean.PerformanceRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPerformanceRecordService extends IBaseService<PerformanceRecordEntity> {
}
