/*
 * Service contract for PerformanceContractEntity that adds nothing to the generic IBaseService
 * operations.
 */
package com.lorlalio.business.performance.service;

import com.lorlalio.business.performance.bean.PerformanceContractEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPerformanceContractService extends IBaseService<PerformanceContractEntity> {
}
