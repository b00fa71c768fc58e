/*
 * Service interface for PlanEntity that declares, beyond IBaseService, default-filling of a plan's
 * sub-records, a previous-plan lookup, two BigDecimal totals and a value map per id, and two check
 * operations that take a JSON object or an id.
 */
package com.lorlalio.business.profinance.plan.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.profinance.plan.bean.PlanEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.Map;

public interface IPlanService extends IBaseService<PlanEntity> {

    void setSubDefaultValue(PlanEntity mainModel);

    PlanEntity fetchLastPlan(Long id);

    BigDecimal fetchTotalReceiptRegister(Long id);

    BigDecimal fetchTotalProductValue(Long id);

    Map<String, Object> fetchValue(Long id);

    void checkReferQuote(JSONObject param);

    void checkOnlyOne(Long id);
}
