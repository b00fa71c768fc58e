/*
 * Serves a GET endpoint that passes a bill type code, together with the current invocation's
 * tenant id, to the bill-code service and returns that service's response as JSON.
 */
package com.lorlalio.business.cefoc.test.controller;

import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "CefocCommon")
public class CefocCommonController implements Serializable {
    /**
     * Spring injects this service, and the controller only delegates to it.
     */
    @Autowired
    private IBillCodeApi billCodeApi;


    @RequestMapping(value = "/getFormId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> getFormId(String billTypeCode) {
        // The tenant id comes from the invocation context rather than the request, so a caller
        // cannot pick the tenant.
        return billCodeApi.getCodeBatchByRuleCode(billTypeCode, InvocationInfoProxy.getTenantid());
    }
}
