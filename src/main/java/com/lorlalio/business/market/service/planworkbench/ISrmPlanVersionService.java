/*
 * Service contract for SrmPlanVersionEntity that declares nothing beyond the generic IBaseService
 * operations.
 */
package com.lorlalio.business.market.service.planworkbench;

import com.lorlalio.business.market.bean.planworkbench.SrmPlanVersionEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISrmPlanVersionService extends IBaseService<SrmPlanVersionEntity> {
}
