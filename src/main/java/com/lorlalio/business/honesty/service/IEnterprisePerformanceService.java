/*
 * Service contract for EnterprisePerformanceEntity. It adds no methods to those inherited from
 * IBaseService.
 */
package com.lorlalio.business.honesty.service;

import com.lorlalio.business.honesty.bean.EnterprisePerformanceEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEnterprisePerformanceService extends IBaseService<EnterprisePerformanceEntity> {
}
