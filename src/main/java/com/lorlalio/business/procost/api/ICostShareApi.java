/*
 * Feign client that fetches a cost-share bill from the procost web service over HTTP; when the
 * call fails, the CostShareHystrix fallback named in the annotation answers instead.
 */
package com.lorlalio.business.procost.api;

import com.lorlalio.business.procost.hystrix.CostShareHystrix;
import com.lorlalio.business.procost.vo.ShareVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 分摊单API
 */
@FeignClient(name = "ejc-procost-web", url = "${common.env.feign-client-url}", path = "ejc-procost-web", fallback = CostShareHystrix.class)
public interface ICostShareApi {

    /**
     * Sends billId as a query parameter; ShareVO declares no fields of its own.
     */
    @GetMapping(value = "/api/share/getByBillId")
    public CommonResponse<ShareVO> getByBillId(@RequestParam(value = "billId") Long billId);
}
