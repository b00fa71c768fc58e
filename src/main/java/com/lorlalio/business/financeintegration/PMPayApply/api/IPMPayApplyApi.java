/*
 * Declares a Feign client for payment applications on the zzyj-financeintegration-web service. The
 * base URL comes from the common.env.feign-client-url property, and every path sits under that
 * service name. Each method is one POST whose argument becomes the request body. When fallback is
 * active, a failed call goes to PMPayApplyHystrix instead.
 */
package com.lorlalio.business.financeintegration.PMPayApply.api;

import com.lorlalio.business.financeintegration.PMPayApply.hystrix.PMPayApplyHystrix;
import com.lorlalio.business.financeintegration.PMPayApply.vo.PMPayApplyVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "zzyj-financeintegration-web", url = "${common.env.feign-client-url}",
        path = "zzyj-financeintegration-web",
        fallback = PMPayApplyHystrix.class)
public interface IPMPayApplyApi {

    @PostMapping("/api/PMPayApply/takeEffect")
    CommonResponse<PMPayApplyVO> takeEffect(@RequestBody PMPayApplyVO pmPayApplyVOVO);

    @PostMapping("/api/PMPayApply/abandonOrClose")
    CommonResponse<PMPayApplyVO> abandonOrClose(@RequestBody PMPayApplyVO pmPayApplyVOVO);

    @PostMapping("/api/PMPayApply/writeOff")
    CommonResponse<PMPayApplyVO> writeOff(@RequestBody PMPayApplyVO pmPayApplyVOVO);

    /**
     * The date string is sent as the raw body, not as a parameter, and the remote service chooses
     * the map keys.
     */
    @PostMapping("/api/PMPayApply/dailyFinanceInfo")
    CommonResponse<List<Map<String, Object>>> dailyFinanceInfo(@RequestBody String dateStr);
}
