/*
 * Feign client for the project situation rows, posting to the /api/PMMnyInfo endpoints that
 * PMMnyInfoApiController serves, with PMMnyInfoHystrix as the fallback for failed calls.
 */
package com.lorlalio.business.financeintegration.PMReceiptRegister.api;

import com.lorlalio.business.financeintegration.PMReceiptRegister.hystrix.PMMnyInfoHystrix;
import com.lorlalio.business.financeintegration.PMReceiptRegister.vo.PMMnyInfoVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 项目情况数据（PMXMQKSJ）写入财务中间库
 */
@FeignClient(name = "zzyj-financeintegration-web", url = "${common.env.feign-client-url}",
        path = "zzyj-financeintegration-web",
        fallback = PMMnyInfoHystrix.class)
public interface IPMMnyInfoApi {

    /**
     * The controller inserts each row of the list as a new record, and the response text reports
     * the count.
     */
    @PostMapping("/api/PMMnyInfo/insertList")
    CommonResponse<String> insertList(@RequestBody List<PMMnyInfoVO> pmMnyInfoVO);

    /**
     * The controller updates existing records matched by each row's id.
     */
    @PostMapping("/api/PMMnyInfo/updateList")
    CommonResponse<String> updateList(@RequestBody List<PMMnyInfoVO> pmMnyInfoVO);
}
