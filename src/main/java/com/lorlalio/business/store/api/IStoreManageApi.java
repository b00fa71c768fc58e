/*
 * Declares a Feign client, context id storeManageApi, for ejc-store-web's store-manage endpoints,
 * and names StoreManageHystrix as its fallback. Both methods send a StoreManageVO and receive one
 * back inside a CommonResponse.
 */
package com.lorlalio.business.store.api;

import com.lorlalio.business.store.hystrix.StoreManageHystrix;
import com.lorlalio.business.store.vo.StoreManageVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The store service's stock management (ejc-store-web): books a bill's flows into or out of a
 * store, and rolls them back.
 */
@FeignClient(contextId = "storeManageApi", name = "ejc-store-web", url = "${common.env.feign-client-url}", path = "ejc-store-web", fallback = StoreManageHystrix.class)
public interface IStoreManageApi {

    /**
     * Posts the whole StoreManageVO as JSON, and the reply carries a StoreManageVO rather than a
     * plain string.
     */
    @RequestMapping(value = "/api/storeManage/inOutStore", method = RequestMethod.POST)
    CommonResponse<StoreManageVO> inOutStore(@RequestBody StoreManageVO storeManageVO);

    /**
     * The rollback also posts the full StoreManageVO, unlike the rollback in IIdleManageApi, which
     * sends only a sourceId by GET.
     */
    @RequestMapping(value = "/api/storeManage/inOutStoreRollback", method = RequestMethod.POST)
    CommonResponse<StoreManageVO> inOutStoreRollback(@RequestBody StoreManageVO storeManageVO);
}
