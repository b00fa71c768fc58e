/*
 * Exposes a GET endpoint that sets one state on a batch of rent plans. The plan ids and the new
 * state arrive as request parameters and go unchanged to the equipment plan service.
 */
package com.lorlalio.business.proequipmentcorprent.rent.controller.api;

import com.lorlalio.business.proequipmentcorprent.rent.service.IRentEquipmentPlanService;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 设备租赁计划api: the tender centre's rent invitations set the bidding state of the plans they come from
 * (the path of rent.api.IRentPlanApi).
 */
@RestController
@RequestMapping
public class RentPlanApiController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Autowired
    private IRentEquipmentPlanService service;

    /**
     * Both parameters are required by default, so Spring refuses a request that lacks either one
     * before the service runs. idList binds from repeated idList parameters or from one
     * comma-separated value.
     */
    @GetMapping("/api/rentPlan/updateBatPlanQuote")
    public CommonResponse<String> updateBatPlanQuote(@RequestParam("idList") List<String> idList, @RequestParam("planState") Integer planState) {
        service.updateBatPlanByQuoteType(idList, planState);
        // Success is reported whenever the service returns without throwing; an exception from the
        // service goes on to Spring's error handling instead.
        return CommonResponse.success("修改成功！");
    }
}
