/*
 * Service contract for feedback bills that adds a save returning the stored view object and a
 * detail read by id.
 */
package com.lorlalio.business.promaterial.plan.service;

import com.lorlalio.business.promaterial.plan.bean.PlanFeedbackEntity;
import com.lorlalio.business.promaterial.plan.vo.PlanFeedbackVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPlanFeedbackService extends IBaseService<PlanFeedbackEntity> {

    PlanFeedbackVO insertOrUpdate(PlanFeedbackVO planFeedbackVO);

    PlanFeedbackVO queryDetail(Long id);
}
