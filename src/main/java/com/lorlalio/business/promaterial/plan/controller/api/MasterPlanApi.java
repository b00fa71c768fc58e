/*
 * Exposes one POST endpoint under /api/masterPlan that hands a project ID to the injected master
 * plan service and returns its CommonResponse unchanged, with no checking or mapping in between.
 */
package com.lorlalio.business.promaterial.plan.controller.api;

import com.lorlalio.business.promaterial.plan.service.IMasterPlanService;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/masterPlan")
public class MasterPlanApi {

    @Autowired
    private IMasterPlanService service;

    /**
     * 根据项目ID获取明细
     */
    @PostMapping("/getDetailsByProjectId")
    public CommonResponse<String> getDetailsByProjectId(@RequestBody Long projectId) {
        // The request body must be a bare JSON number, which Spring binds to projectId.
        return service.getDetailsByProjectId(projectId);
    }

}
