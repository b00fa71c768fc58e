/*
 * Exposes a single POST endpoint, outStore/supSignSync, which hands the raw servlet request to the
 * out-store service. A non-blank message from the service becomes an error response, and null or
 * blank becomes success.
 */
package com.lorlalio.business.promaterial.out.controller;

import com.lorlalio.business.promaterial.out.service.IOutStoreService;
import com.lorlalio.framework.core.response.CommonResponse;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 领料出库单：供方签字回写（供应链平台推送到 openapi/outStore/supSignSync）
 */
@RestController
@RequestMapping("outStore")
public class OutStoreController {

    @Autowired
    private IOutStoreService service;

    @PostMapping("/supSignSync")
    public CommonResponse<String> supSignSync(HttpServletRequest request) {
        String msg = service.updateBillSupSignSyncInfo(request);
        // isNotBlank treats null, empty and whitespace-only strings alike, so the service reports
        // success by returning null.
        if (StringUtils.isNotBlank(msg)) {
            return CommonResponse.error(msg);
        }
        return CommonResponse.success("签字状态回写成功！");
    }
}
