/*
 * Service contract for plan history entries that adds two reads returning a PlanVO for a given id.
 */
package com.lorlalio.business.promaterial.plan.service;

import com.lorlalio.business.promaterial.plan.bean.PlanHistoryEntity;
import com.lorlalio.business.promaterial.plan.vo.PlanVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPlanHistoryService extends IBaseService<PlanHistoryEntity> {

    PlanVO queryDetail(Long id, boolean b);

    PlanVO queryDetailHistory(Long id);
}
