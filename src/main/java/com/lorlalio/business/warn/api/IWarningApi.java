/*
 * Declares a Feign client for the ejc-task-web service. Its base URL comes from the
 * common.env.feign-client-url property, and its paths are prefixed with ejc-task-web. Each method
 * maps to a GET under /no_auth/api/warning and returns the service's CommonResponse body. When
 * fallback support is active, Spring Cloud OpenFeign routes failed calls to WarningHystrix.
 */
package com.lorlalio.business.warn.api;

import com.lorlalio.business.warn.hystrix.WarningHystrix;
import com.lorlalio.business.warn.vo.WarningVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name="ejc-task-web", url = "${common.env.feign-client-url}", path = "ejc-task-web", fallback = WarningHystrix.class)
public interface IWarningApi {


    @RequestMapping(value = "/no_auth/api/warning/getDetailByCode", method = RequestMethod.GET)
    CommonResponse<WarningVO> getWarningByCode(@RequestParam(value = "code", required = true) String code);

    @RequestMapping(value = "/no_auth/api/warning/getWarningByCodeOrgLeave", method = RequestMethod.GET)
    CommonResponse<List<WarningVO>> getWarningByCodeOrgLeave(@RequestParam("code") String code);

    /**
     * Both ids go out as separate query parameters named warnId and tenantId. These names must
     * match what the server binds.
     */
    @RequestMapping(value = "/no_auth/api/warning/getWarningStateByWarnIdAndTenant", method = RequestMethod.GET)
    CommonResponse<Boolean> getWarningStateByWarnIdAndTenant(@RequestParam("warnId") Long warnId,
                                                             @RequestParam("tenantId") Long tenantId);
}
