/*
 * Declares a Feign client for fetching a contract's progress data from the ejc-jlprogress-web
 * service, with ProgressHystrix answering when the remote call fails.
 */
package com.lorlalio.business.jlprogress.progress.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.jlprogress.progress.hystrix.ProgressHystrix;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The base URL comes from the common.env.feign-client-url property, and the service path is
 * prefixed to each mapping.
 */
@FeignClient(value = "ejc-jlprogress-web", url = "${common.env.feign-client-url}", path = "ejc-jlprogress-web", fallback = ProgressHystrix.class)
public interface IProgressApi {

    @GetMapping("/api/progressApi/getProgressDataByContractId")
    CommonResponse<JSONObject> getProgressDataByContractId(@RequestParam Long contractId);
}
