/*
 * Service interface for PlanTemporaryEntity that adds a bill-state update by id and a keyed value
 * lookup for a collection of ids.
 */
package com.lorlalio.business.profinance.plan.service;

import com.lorlalio.business.profinance.plan.bean.PlanTemporaryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Collection;
import java.util.Map;

public interface IPlanTemporaryService extends IBaseService<PlanTemporaryEntity> {

    void updateBillState(Long id, Integer billStateCode);

    Map<String, Object> fetchTemporaryValue(Collection<Long> params);

}
