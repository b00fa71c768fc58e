package com.lorlalio.business.store.api;

import com.lorlalio.business.store.hystrix.AccountSettleHystrix;
import com.lorlalio.business.store.vo.StoreApiVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 仓库结算标记（ejc-store-web）
 */
@FeignClient(name = "ejc-store-web", url = "${common.env.feign-client-url}", path = "ejc-store-web", fallback = AccountSettleHystrix.class)
public interface IAccountSettleApi {

    @PostMapping(value = "/api/accountSettle/changeSettleFlag")
    CommonResponse<String> changeSettleFlag(@RequestBody StoreApiVO storeApiVO);
}
