/*
 * Receives the supplier-side sign-back POST for measure bills and passes the whole request to
 * IMeasureService, then wraps its answer in a CommonResponse.
 */
package com.lorlalio.business.process.controller;

import com.lorlalio.business.process.service.IMeasureService;
import com.lorlalio.framework.core.response.CommonResponse;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 分包计量单：供方签字回写（供应链平台推送到 openapi/measure/supSignSync）
 */
@Controller
@RequestMapping("measure")
public class MeasureController {

    @Autowired
    private IMeasureService service;

    /**
     * 供应商签字回调，回写单据签字状态
     */
    @PostMapping("/supSignSync")
    @ResponseBody
    public CommonResponse<String> supSignSync(HttpServletRequest request) {
        // MeasureServiceImpl returns null once the sign data is saved, or a reason such as a
        // missing bill or a lock failure. StringUtils.isNotBlank picks the error branch only for
        // that reason text.
        String msg = service.updateBillSupSignSyncInfo(request);
        if (StringUtils.isNotBlank(msg)) {
            return CommonResponse.error(msg);
        }
        return CommonResponse.success("签字状态回写成功！");
    }
}
