/*
 * Exposes one GET endpoint under /api/planApi that forwards a plan ID to the plan service and
 * passes back its list of detail IDs, wrapped in CommonResponse, as is.
 */
package com.lorlalio.business.promaterial.plan.controller.api;

import com.lorlalio.business.promaterial.plan.service.IPlanService;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/planApi")
public class PlanApi {

    @Autowired
    private IPlanService planService;

    /**
     * 根据计划ID获取明细ID
     */
    @GetMapping("/getDetailsByPlanId")
    public CommonResponse<List<Long>> getDetailsByPlanId(@RequestParam("planId") Long planId) {
        // planId is a required query parameter, so Spring rejects a request without it before this
        // line runs.
        return planService.getDetailsByPlanId(planId);
    }
}
