/*
 * Receives supplier signature callbacks for checks and settlements. Each POST endpoint hands the
 * raw servlet request to the matching service and maps the String it returns through answer into a
 * CommonResponse.
 */
package com.lorlalio.business.assist.material.controller;

import com.lorlalio.business.assist.material.service.IMaterialCheckService;
import com.lorlalio.business.assist.material.service.IMaterialSettleService;
import com.lorlalio.framework.core.response.CommonResponse;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 辅料中心物资验收单、结算单：供方签字后的签字信息回写
 */
@RestController
public class MaterialSupplierSyncController {

    @Autowired
    private IMaterialCheckService checkService;
    @Autowired
    private IMaterialSettleService settleService;

    @PostMapping("/materialCheck/supSignSync")
    public CommonResponse<String> checkSupSignSync(HttpServletRequest request) {
        // The request is passed on unparsed, so the service decides how to read the body.
        return answer(checkService.updateBillSupSignSyncInfo(request));
    }

    @PostMapping("/materialSettle/supSignSync")
    public CommonResponse<String> settleSupSignSync(HttpServletRequest request) {
        return answer(settleService.updateBillSupSignSyncInfo(request));
    }

    /** 服务返回的非空信息为失败原因 */
    private static CommonResponse<String> answer(String msg) {
        // isNotBlank treats null, empty and whitespace-only strings alike, so a service that
        // returns "  " still produces the success message.
        return StringUtils.isNotBlank(msg) ? CommonResponse.error(msg) : CommonResponse.success("签字状态回写成功！");
    }
}
