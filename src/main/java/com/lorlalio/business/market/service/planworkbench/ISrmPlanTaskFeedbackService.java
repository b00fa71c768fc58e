/*
 * Service contract for SrmPlanTaskFeedbackEntity that declares nothing beyond the generic
 * IBaseService operations.
 */
package com.lorlalio.business.market.service.planworkbench;

import com.lorlalio.business.market.bean.planworkbench.SrmPlanTaskFeedbackEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISrmPlanTaskFeedbackService extends IBaseService<SrmPlanTaskFeedbackEntity> {
}
