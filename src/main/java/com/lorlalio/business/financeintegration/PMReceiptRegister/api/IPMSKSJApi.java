/*
 * Feign client for the receipt rows of the finance intermediate database, posting to /api/PMSksj
 * with PMSKSJHystrix as the fallback for failed calls.
 */
package com.lorlalio.business.financeintegration.PMReceiptRegister.api;

import com.lorlalio.business.financeintegration.PMReceiptRegister.hystrix.PMSKSJHystrix;
import com.lorlalio.business.financeintegration.PMReceiptRegister.vo.PMSKSJVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * No controller of the program maps these endpoints: calls are answered by PMSKSJHystrix.
 */
@FeignClient(name = "zzyj-financeintegration-web", url = "${common.env.feign-client-url}",
        path = "zzyj-financeintegration-web",
        fallback = PMSKSJHystrix.class)
public interface IPMSKSJApi {

    /**
     * Takes no request body and returns the receipt rows as PMSKSJVO objects.
     */
    @PostMapping("/api/PMSksj/queryList")
    CommonResponse<List<PMSKSJVO>> queryList();

    /**
     * Posts the projectIds and contractIds whose rows should take the cwFlag and updateTime
     * carried in the same PMSKSJVO.
     */
    @PostMapping("/api/PMSksj/updateFlag")
    CommonResponse<PMSKSJVO> updateFlag(@RequestBody PMSKSJVO pmskVO);
}
