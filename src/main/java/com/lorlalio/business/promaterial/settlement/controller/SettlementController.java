/*
 * Receives the supplier's signature write-back for settlements and reports the outcome as a
 * CommonResponse.
 */
package com.lorlalio.business.promaterial.settlement.controller;

import com.lorlalio.business.promaterial.settlement.service.ISettlementService;
import com.lorlalio.framework.core.response.CommonResponse;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 结算单：供方签字回写（供应链平台推送到 openapi/settlement/supSignSync）
 */
@RestController
@RequestMapping("settlement")
public class SettlementController {

    @Autowired
    private ISettlementService service;

    @PostMapping("/supSignSync")
    public CommonResponse<String> supSignSync(HttpServletRequest request) {
        // The whole request is passed on, so parsing is left to the service; a blank or null
        // return means success, and any other text is the error sent back.
        String msg = service.updateBillSupSignSyncInfo(request);
        if (StringUtils.isNotBlank(msg)) {
            return CommonResponse.error(msg);
        }
        return CommonResponse.success("签字状态回写成功！");
    }
}
