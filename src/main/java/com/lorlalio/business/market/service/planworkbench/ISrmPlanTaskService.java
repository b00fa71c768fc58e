/*
 * Service contract for SrmPlanTaskEntity that declares nothing beyond the generic IBaseService
 * operations.
 */
package com.lorlalio.business.market.service.planworkbench;

import com.lorlalio.business.market.bean.planworkbench.SrmPlanTaskEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISrmPlanTaskService extends IBaseService<SrmPlanTaskEntity> {
}
