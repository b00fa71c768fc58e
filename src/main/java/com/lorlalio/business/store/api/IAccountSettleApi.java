/*
 * Declares a Feign client, context id accountSettleApi, for ejc-store-web at the base URL taken
 * from the common.env.feign-client-url property, and names AccountSettleHystrix as its fallback.
 */
package com.lorlalio.business.store.api;

import com.lorlalio.business.store.hystrix.AccountSettleHystrix;
import com.lorlalio.business.store.vo.StoreApiVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The store service's account settle marks (ejc-store-web).
 */
@FeignClient(name = "ejc-store-web", contextId = "accountSettleApi", url = "${common.env.feign-client-url}", path = "ejc-store-web", fallback = AccountSettleHystrix.class)
public interface IAccountSettleApi {

    /**
     * Both calls POST the StoreApiVO as a JSON body and return a CommonResponse holding a String.
     */
    @PostMapping("/api/accountSettle/changeSettleFlag")
    CommonResponse<String> changeSettleFlag(@RequestBody StoreApiVO storeApiVO);

    /**
     * Uses the same body type as changeSettleFlag, so only the endpoint path tells the service
     * which operation to run.
     */
    @PostMapping("/api/accountSettle/changeAccountSettleByType")
    CommonResponse<String> changeAccountSettleByType(@RequestBody StoreApiVO storeApiVO);
}
