/*
 * Declares a Feign client to the ejc-targetcost-web service, with its base URL taken from the
 * common.env.feign-client-url property and DetailExecutionHystrix as the fallback bean.
 */
package com.lorlalio.business.targetcost.api;

import com.lorlalio.business.targetcost.hystrix.DetailExecutionHystrix;
import com.lorlalio.business.targetcost.vo.DetailExecutionVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 明细执行 api
 */
@FeignClient(name = "ejc-targetcost-web", url = "${common.env.feign-client-url}", path = "ejc-targetcost-web", fallback = DetailExecutionHystrix.class)
public interface IDetailExecutionApi {

    /**
     * Sends the detail execution rows as the JSON body and returns the remote CommonResponse as
     * is.
     */
    @PostMapping("/api/detailExecution/push")
    CommonResponse<String> push(@RequestBody List<DetailExecutionVO> detailVOList);
}
