package com.lorlalio.business.store.api;

import com.lorlalio.business.store.hystrix.StoreFlowHystrix;
import com.lorlalio.business.store.vo.FlowVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 仓库流水（ejc-store-web）
 */
@FeignClient(name = "ejc-store-web", url = "${common.env.feign-client-url}", path = "ejc-store-web", fallback = StoreFlowHystrix.class)
public interface IStoreFlowApi {

    @PostMapping(value = "/api/storeFlow/getFlowList")
    CommonResponse<List<FlowVO>> getFlowList(@RequestBody QueryParam queryParam);
}
