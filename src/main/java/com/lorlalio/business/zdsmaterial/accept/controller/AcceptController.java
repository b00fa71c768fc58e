/*
 * Exposes two POST endpoints under accept that hand the raw request to IAcceptService and turn the
 * message it returns into a CommonResponse.
 */
package com.lorlalio.business.zdsmaterial.accept.controller;

import com.lorlalio.business.zdsmaterial.accept.service.IAcceptService;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 验收单: what the suppliers' side signs and sends of the acceptance bills.
 */
@RestController
@RequestMapping("accept")
public class AcceptController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Autowired
    private IAcceptService service;

    /**
     * 供方推送验收附件（transData：验收单主键，nameSourceTypeMapping 与其附件）
     */
    @PostMapping("/pushAccept")
    public CommonResponse<String> pushAccept(HttpServletRequest request) {
        // The raw request is passed on so the service can read multipart files as well as form
        // parameters.
        return answer(service.pushAccept(request));
    }

    /**
     * 供方签字信息回写（billId、签字人、签字日期、acceptType 与签字附件）
     */
    @PostMapping("/supSignSync")
    public CommonResponse<String> supSignSync(HttpServletRequest request) {
        return answer(service.updateBillSupSignSyncInfo(request));
    }

    /**
     * A non-blank message is an error, e.g. "验收单不存在！" gives CommonResponse.error with that text;
     * null or blank, which the service returns on success, gives the fixed success text.
     */
    private static CommonResponse<String> answer(String msg) {
        return StringUtils.isNotBlank(msg) ? CommonResponse.error(msg) : CommonResponse.success("单据同步成功！");
    }
}
