package com.lorlalio.business.zdsstore.api;

import com.lorlalio.business.zdsstore.hystrix.StoreFlowHystrix;
import com.lorlalio.business.zdsstore.vo.FlowVO;
import com.lorlalio.business.zdsstore.vo.SurplusVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The zds store's stock (ejc-zdsstore-web, answered by its StoreFlowApi).
 */
@FeignClient(contextId = "zdsStoreFlowApi", name = "ejc-zdsstore-web", url = "${common.env.feign-client-url}", path = "ejc-zdsstore-web", fallback = StoreFlowHystrix.class)
public interface IStoreFlowApi {

    /** The stock now of each store (or project), material and brand asked for. */
    @RequestMapping(value = "/api/flow/getNewSurplusNum", method = RequestMethod.POST)
    CommonResponse<List<SurplusVO>> getNewSurplusNum(@RequestBody List<SurplusVO> surplusVOS);

    /** The flows matching the params (storeType: the attr flag of their store). */
    @RequestMapping(value = "/api/flow/getFlowList", method = RequestMethod.POST)
    CommonResponse<List<FlowVO>> getFlowList(@RequestBody QueryParam param);
}
