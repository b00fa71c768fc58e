/*
 * Service interface for PlanContractEntity that adds a bill-state update by id and a JSON lookup
 * of per-contract amounts for a collection of contract ids.
 */
package com.lorlalio.business.profinance.plan.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.profinance.plan.bean.PlanContractEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Collection;

public interface IPlanContractService extends IBaseService<PlanContractEntity> {

    void updateBillState(Long id, Integer billStateCode);

    JSONObject fetchContractValue(Collection<Long> params);
}
