/*
 * Exposes one POST endpoint that reads projectId and fillDate from a JSON body, rejects the
 * request with a BusinessException when either key is absent, and otherwise asks the acceptance
 * service for the matching bill count, returning it inside a success response.
 */
package com.lorlalio.business.proequipmentcorppur.acceptance.controller.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.proequipmentcorppur.acceptance.service.IPurchaseAcceptanceService;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/purchaseAcceptance")
public class PurchaseAcceptanceApi {
    /**
     * Not used by the shown endpoint.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    private final IPurchaseAcceptanceService service;

    public PurchaseAcceptanceApi(IPurchaseAcceptanceService service) {
        this.service = service;
    }

    @ApiOperation("根据项目id、验收日期查询设备采购单据数量")
    @PostMapping("/countBillNum")
    public CommonResponse<Integer> countBillNum(@RequestBody JSONObject jsonObject){
        // Only the presence of the key is checked, not its value, so a key mapped to null passes
        // this guard.
        if (!jsonObject.containsKey("projectId"))
            throw new BusinessException("项目id不能为空！");
        if (!jsonObject.containsKey("fillDate"))
            throw new BusinessException("填报日期不能为空！");
        // fastjson converts fillDate to a Date and projectId to a Long before the service is
        // called.
        return CommonResponse.success("查询成功！", service.countBillNum(jsonObject.getLong("projectId"), jsonObject.getDate("fillDate")));
    }

}
