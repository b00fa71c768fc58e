/*
 * Declares a Feign client, context id idleManageApi, for the idle-manage endpoints of
 * ejc-store-web at the base URL from common.env.feign-client-url, and names IdleManageHystrix as
 * its fallback.
 */
package com.lorlalio.business.store.api;

import com.lorlalio.business.store.hystrix.IdleManageHystrix;
import com.lorlalio.business.store.vo.IdleFlowVO;
import com.lorlalio.framework.core.response.CommonResponse;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

import java.util.List;

/**
 * The store service's idle flows (IdleManageApi of ejc-store-web).
 */
@FeignClient(contextId = "idleManageApi", name = "ejc-store-web", url = "${common.env.feign-client-url}", path = "ejc-store-web", fallback = IdleManageHystrix.class)
public interface IIdleManageApi {

    /**
     * Sends every IdleFlowVO in the list as one JSON array body, so a whole batch of flows goes
     * out in a single call.
     */
    @RequestMapping(value = "/api/idleManage/inOutStore", method = RequestMethod.POST)
    CommonResponse<String> inOutStore(@RequestBody List<IdleFlowVO> flowVOS);

    /**
     * The rollback is a GET keyed only by sourceId, sent as a query parameter, instead of
     * resending the flows.
     */
    @RequestMapping(value = "/api/idleManage/inOutStoreRollback", method = RequestMethod.GET)
    CommonResponse<String> inOutStoreRollback(@RequestParam("sourceId") Long sourceId);
}
