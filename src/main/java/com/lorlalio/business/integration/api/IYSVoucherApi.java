/*
 * Declares a Feign client that sends voucher save, query and delete requests as POST calls with a
 * map as the JSON body to the ejc-integration-web service, whose base URL comes from the
 * common.env.feign-client-url property. VoucherHystrix is declared as the fallback, so it supplies
 * the response when a remote call fails.
 */
package com.lorlalio.business.integration.api;

import com.lorlalio.business.integration.hystrix.VoucherHystrix;
import com.lorlalio.business.integration.vo.YSVoucherInfo;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The path is put in front of each mapping, so save goes to the configured URL plus
 * /ejc-integration-web/api/ysVoucherApi/save.
 */
@FeignClient(value = "ejc-integration-web", url = "${common.env.feign-client-url}", path = "ejc-integration-web", fallback = VoucherHystrix.class)
public interface IYSVoucherApi {

    @RequestMapping(value = "/api/ysVoucherApi/save", method = RequestMethod.POST)
    public CommonResponse<YSVoucherInfo> save(@RequestBody Map<String, Object> params);

    /**
     * The remote service decides what keys the returned map holds.
     */
    @RequestMapping(value = "/api/ysVoucherApi/queryVouchers", method = RequestMethod.POST)
    public CommonResponse<Map<String, Object>> queryVouchers(@RequestBody Map<String, Object> params);

    /**
     * Returns a raw CommonResponse with no typed payload.
     */
    @RequestMapping(value = "/api/ysVoucherApi/del", method = RequestMethod.POST)
    public CommonResponse del(@RequestBody Map<String, Object> params);
}
