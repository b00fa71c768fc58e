/*
 * Declares a Spring Cloud OpenFeign client that sends payment-application requests to the
 * zzyj-financeintegration-web service as POSTs with JSON bodies. The base URL comes from the
 * common.env.feign-client-url property, and ZzyjTradePayApplyHystrix is named as the fallback.
 */
package com.lorlalio.business.financeintegration.ZzyjTradePayApply.api;

import com.lorlalio.business.financeintegration.PMPayApply.vo.PMPayApplyVO;
import com.lorlalio.business.financeintegration.ZzyjTradePayApply.hystrix.ZzyjTradePayApplyHystrix;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The path is placed before each mapping, so takeEffect posts to
 * {feign-client-url}/zzyj-financeintegration-web/api/ZzyjTradePayApply/takeEffect.
 */
@FeignClient(name = "zzyj-financeintegration-web", url = "${common.env.feign-client-url}", path = "zzyj-financeintegration-web", fallback = ZzyjTradePayApplyHystrix.class)
public interface IZzyjTradePayApplyApi {

    /**
     * 生效申请书
     */
    @SuppressWarnings("rawtypes")
    @PostMapping("/api/ZzyjTradePayApply/takeEffect")
    public CommonResponse<PMPayApplyVO> takeEffect(@RequestBody PMPayApplyVO param);

    /**
     * 放弃或关闭申请书
     */
    @SuppressWarnings("rawtypes")
    @PostMapping("/api/ZzyjTradePayApply/abandonOrClose")
    CommonResponse<PMPayApplyVO> abandonOrClose(@RequestBody PMPayApplyVO param);

    /**
     * 撤销申请书
     */
    @SuppressWarnings("rawtypes")
    @PostMapping("/api/ZzyjTradePayApply/writeOff")
    CommonResponse<PMPayApplyVO> writeOff(@RequestBody PMPayApplyVO param);


    /**
     * Takes a plain string as the request body instead of a VO, and gets back rows as generic
     * maps.
     */
    @SuppressWarnings("rawtypes")
    @PostMapping("/api/ZzyjTradePayApply/dailyFinanceInfo")
    public CommonResponse<List<Map<String, Object>>> dailyFinanceInfo(@RequestBody String param);
}
