/*
 * Service contract for feedback details that adds a per-source-id totals lookup, returned as
 * PlanFeedbackDetailVO rows.
 */
package com.lorlalio.business.promaterial.plan.service;

import com.lorlalio.business.promaterial.plan.bean.PlanFeedbackDetailEntity;
import com.lorlalio.business.promaterial.plan.vo.PlanFeedbackDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IPlanFeedbackDetailService extends IBaseService<PlanFeedbackDetailEntity> {

     List<PlanFeedbackDetailVO> selectTotalNum(List<Long> ids);

}
