/*
 * Service contract for IndustrialDistributionEntity that consists only of the generic IBaseService
 * operations.
 */
package com.lorlalio.business.bi.service;

import com.lorlalio.business.bi.bean.IndustrialDistributionEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IIndustrialDistributionService extends IBaseService<IndustrialDistributionEntity> {

}
