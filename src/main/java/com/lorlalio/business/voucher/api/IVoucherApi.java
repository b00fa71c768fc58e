/*
 * Declares a Feign client for the accounting-platform voucher endpoints. Each call is a POST to
 * ejc-accplat-web, and when a call fails, VoucherFallbackFactory builds the response and can see
 * the cause of the failure.
 */
package com.lorlalio.business.voucher.api;

import com.lorlalio.business.accplat.originvoucher.vo.OriginVoucherVO;
import com.lorlalio.business.voucher.fallbackfactory.VoucherFallbackFactory;
import com.lorlalio.business.voucher.vo.VoucherInfo;
import com.lorlalio.business.voucher.vo.VoucherParams;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 会计平台凭证服务
 */
@FeignClient(name = "ejc-accplat-web", url = "${common.env.feign-client-url}", path = "ejc-accplat-web", fallbackFactory = VoucherFallbackFactory.class)
public interface IVoucherApi {

    /**
     * The voucher parameters go in the JSON body, while the operation flag travels as a request
     * parameter.
     */
    @PostMapping("/api/voucher/handleVoucher")
    CommonResponse<VoucherInfo> handleVoucher(@RequestBody VoucherParams voucherParams, @RequestParam("voucherOptFlag") String voucherOptFlag);

    @PostMapping("/api/voucher/save")
    CommonResponse<VoucherInfo> save(@RequestBody VoucherParams voucherParams);

    @PostMapping("/api/voucher/get")
    CommonResponse<List<OriginVoucherVO>> get(@RequestBody VoucherInfo voucherInfo);

    /**
     * Unlike the other calls, this one returns a message string rather than voucher data.
     */
    @PostMapping("/api/voucher/del")
    CommonResponse<String> del(@RequestBody VoucherInfo voucherInfo);
}
