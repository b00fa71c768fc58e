package com.lorlalio.business.zdsstore.api;

import com.lorlalio.business.zdsstore.hystrix.StoreManageHystrix;
import com.lorlalio.business.zdsstore.vo.StoreManageVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The zds store's stock management (ejc-zdsstore-web, answered by its StoreManageApi): books a bill's flows into or
 * out of a store, and rolls them back.
 */
@FeignClient(contextId = "zdsStoreManageApi", name = "ejc-zdsstore-web", url = "${common.env.feign-client-url}", path = "ejc-zdsstore-web", fallback = StoreManageHystrix.class)
public interface IStoreManageApi {

    @RequestMapping(value = "/api/storeManage/inOutStore", method = RequestMethod.POST)
    CommonResponse<StoreManageVO> inOutStore(@RequestBody StoreManageVO storeManageVO);

    @RequestMapping(value = "/api/storeManage/inOutStoreRollback", method = RequestMethod.POST)
    CommonResponse<StoreManageVO> inOutStoreRollback(@RequestBody StoreManageVO storeManageVO);
}
