/*
 * Declares a Feign client for voucher operations on the ejc-integration-web service, with
 * VoucherHystrix named as its fallback. Each method POSTs a VoucherVO as the request body and
 * returns the reply wrapped in CommonResponse.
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
 * The base URL comes from the common.env.feign-client-url property, and the path prefix is placed
 * before each method's mapping.
 */
@FeignClient(name = "ejc-integration-web",url = "${common.env.feign-client-url}", path = "ejc-integration-web", fallback = VoucherHystrix.class)
public interface VoucherApi {
    @RequestMapping(value = "/api/voucherApi/addVoucher", method = RequestMethod.POST)
    CommonResponse<VoucherVO> addVoucher(@RequestBody VoucherVO vo);

    /**
     * Results come back as an untyped map, so callers must know the key names.
     */
    @RequestMapping(value = "/api/voucherApi/queryVouchers", method = RequestMethod.POST)
    CommonResponse<Map<String,Object>> queryVouchers(@RequestBody VoucherVO vo);
}
