/*
 * Serves the path ITemporarySettlementApi calls: it sums a project's settlement amounts through
 * the service and wraps the sum in a JSON object under settleTaxMny.
 */
package com.lorlalio.business.temporary.settlement.controller.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.temporary.settlement.service.ITemporarySettlementService;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * ITemporarySettlementApi 的路径：项目的临时设备结算金额
 */
@RestController
@RequestMapping("/api/temporarySettlement")
public class TemporarySettlementApi {

    @Autowired
    private ITemporarySettlementService service;

    /** settleTaxMny：项目下所有状态的临时设备结算单含税金额合计 */
    @GetMapping("/queryTemporarySettlementMny")
    public CommonResponse<JSONObject> queryTemporarySettlementMny(@RequestParam("projectId") Long projectId) {
        JSONObject data = new JSONObject();
        // For a project with amounts 100.00 and 25.50 the data is {"settleTaxMny":125.50}, and
        // with no rows it is 0. An exception from the sum propagates rather than becoming an error
        // response.
        data.put("settleTaxMny", service.sumSettlementTaxMny(projectId));
        return CommonResponse.success("查询成功", data);
    }
}
