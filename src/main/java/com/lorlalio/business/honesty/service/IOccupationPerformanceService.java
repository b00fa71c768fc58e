/*
 * Service contract for OccupationPerformanceEntity. It adds no methods to those IBaseService
 * provides.
 */
package com.lorlalio.business.honesty.service;

import com.lorlalio.business.honesty.bean.OccupationPerformanceEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOccupationPerformanceService extends IBaseService<OccupationPerformanceEntity> {
}
