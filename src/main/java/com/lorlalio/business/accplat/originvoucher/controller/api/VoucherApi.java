/*
 * REST endpoints under /api/voucher that forward each request body straight to VoucherServiceImpl
 * and return its CommonResponse unchanged. No validation, mapping or error handling happens in
 * this layer, so every rule lives in the service.
 */
package com.lorlalio.business.accplat.originvoucher.controller.api;

import com.lorlalio.business.accplat.originvoucher.vo.OriginVoucherVO;
import com.lorlalio.business.voucher.service.impl.VoucherServiceImpl;
import com.lorlalio.business.voucher.vo.VoucherInfo;
import com.lorlalio.business.voucher.vo.VoucherParams;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 会计平台凭证服务（IVoucherApi）
 */
@RestController
@RequestMapping("/api/voucher")
public class VoucherApi {

    @Autowired
    private VoucherServiceImpl voucherService;

    @PostMapping("/handleVoucher")
    public CommonResponse<VoucherInfo> handleVoucher(@RequestBody VoucherParams voucherParams, @RequestParam("voucherOptFlag") String voucherOptFlag) {
        return voucherService.handleVoucher(voucherParams, voucherOptFlag);
    }

    /**
     * Takes the same VoucherParams body as handleVoucher, but passes no operation flag.
     */
    @PostMapping("/save")
    public CommonResponse<VoucherInfo> save(@RequestBody VoucherParams voucherParams) {
        return voucherService.save(voucherParams);
    }

    /**
     * Uses POST so that a VoucherInfo body can carry the lookup keys; it returns a list of
     * matching origin voucher VOs.
     */
    @PostMapping("/get")
    public CommonResponse<List<OriginVoucherVO>> get(@RequestBody VoucherInfo voucherInfo) {
        return voucherService.get(voucherInfo);
    }

    /**
     * Deletion is driven by a VoucherInfo body as well; the service's String result is passed back
     * as the response payload.
     */
    @PostMapping("/del")
    public CommonResponse<String> del(@RequestBody VoucherInfo voucherInfo) {
        return voucherService.del(voucherInfo);
    }
}
