/*
 * Declares a Feign client that reads flows from ejc-store-web. Unlike the other clients here, it
 * sets no contextId and names no fallback class, so nothing stands in for the result when a call
 * fails.
 */
package com.lorlalio.business.store.api;

import com.lorlalio.business.store.vo.FlowVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

import java.util.List;

/**
 * The store service's in/out flows (ejc-store-web).
 */
@FeignClient(name = "ejc-store-web", url = "${common.env.feign-client-url}", path = "ejc-store-web")
public interface IStoreFlowApi {

    /**
     * The query travels in the POST body as JSON rather than as URL parameters, and the matching
     * flows come back as a list of FlowVO.
     */
    @RequestMapping(value = "/api/flow/getFlowList", method = RequestMethod.POST)
    CommonResponse<List<FlowVO>> getFlowList(@RequestBody QueryParam param);
}
