/*
 * Receives the supplier side's signature write-back for acceptance bills as a POST and passes the
 * raw servlet request to the acceptance service. The service's answer becomes the response.
 */
package com.lorlalio.business.proequipmentcorprent.rent.controller;

import com.lorlalio.business.proequipmentcorprent.rent.service.IRentAcceptanceService;
import com.lorlalio.framework.core.response.CommonResponse;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 设备验收单：供方签字后的签字信息回写
 */
@RestController
public class RentAcceptanceSignController {

    @Autowired
    private IRentAcceptanceService service;

    @PostMapping("/rentAcceptance/supSignSync")
    public CommonResponse<String> supSignSync(HttpServletRequest request) {
        // The request is passed on unread; all parsing happens in the service.
        String msg = service.updateBillSupSignSyncInfo(request);
        // A non-blank string from the service is a failure message and becomes an error response.
        // A null, empty or whitespace-only answer means success.
        return StringUtils.isNotBlank(msg) ? CommonResponse.error(msg) : CommonResponse.success("签字状态回写成功！");
    }
}
