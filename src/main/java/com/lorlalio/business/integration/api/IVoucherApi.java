/*
 * Declares an HTTP client that posts a VoucherVO body to a remote integration service to create
 * vouchers or query them.
 */
package com.lorlalio.business.integration.api;

import com.lorlalio.business.integration.hystrix.VoucherHystrix;
import com.lorlalio.business.integration.vo.VoucherVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Base URL comes from the common.env.feign-client-url property, and path prefixes both mappings;
 * VoucherHystrix supplies responses when a call fails.
 */
@FeignClient(name = "ejc-integration-web", url = "${common.env.feign-client-url}", path = "ejc-integration-web", fallback = VoucherHystrix.class)
public interface IVoucherApi {

    /**
     * Sends the voucher as the request body and gets it back wrapped.
     */
    @RequestMapping(value = "/api/voucherApi/addVoucher", method = RequestMethod.POST)
    public CommonResponse<VoucherVO> addVoucher(@RequestBody VoucherVO voucherVO);

    /**
     * Query criteria travel in the same VoucherVO body; results return as an untyped map.
     */
    @RequestMapping(value = "/api/voucherApi/queryVouchers", method = RequestMethod.POST)
    public CommonResponse<Map<String, Object>> queryVouchers(@RequestBody VoucherVO voucherVO);

}
