/*
 * Picks the plan handler for a plan level. Spring injects every IPlanHandler bean into handlerMap
 * keyed by bean name, and getHandler compares planState with the PlanConstant values to choose a
 * fixed name.
 */
package com.lorlalio.business.plan.handler;

import com.lorlalio.business.plan.cons.PlanConstant;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @description: plan工厂
 */
@Component
public class PlanFactory {

    /**
     * Keys are bean names, and MonthHandler's default name is monthHandler. A null, unknown or
     * unregistered state yields null.
     */
    @Autowired private Map<String, IPlanHandler> handlerMap;

    public IPlanHandler getHandler(Integer planState) {
        if (PlanConstant.TOTAL_PLAN.equals(planState)) {
            return handlerMap.get("totalHandler");
        }
        if (PlanConstant.YEAR_PLAN.equals(planState)) {
            return handlerMap.get("yearHandler");
        }
        if (PlanConstant.MONTH_PLAN.equals(planState)) {
            return handlerMap.get("monthHandler");
        }
        if (PlanConstant.WEEK_PLAN.equals(planState)) {
            return handlerMap.get("weekHandler");
        }
        if (PlanConstant.DAY_FILL.equals(planState)) {
            return handlerMap.get("dayFillHandler");
        }
        return null;
    }
}
