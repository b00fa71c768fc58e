/*
 * Exposes two HTTP endpoints under /api/idleManage/ that pass requests straight to the idle flow
 * service and return its CommonResponse unchanged. The controller keeps no state of its own
 * besides the injected service and a logger.
 */
package com.lorlalio.business.store.controller.api;

import com.lorlalio.business.store.service.IIdleFlowService;
import com.lorlalio.business.store.vo.IdleFlowVO;
import com.lorlalio.framework.core.response.CommonResponse;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * idle_flow api
 */
@RestController
@RequestMapping("/api/idleManage/")
public class IdleManageApi  {

	private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Injected by Spring; every endpoint delegates its work here.
     */
    @Autowired
    IIdleFlowService idleFlowService;

    @ApiOperation(value = "盘活上下架操作")
    @RequestMapping(value = "/inOutStore", method = RequestMethod.POST)
    @ResponseBody
    CommonResponse<String> inOutStore(@RequestBody List<IdleFlowVO> flowVOS) {
        // Spring builds the list from a JSON array in the request body; any handling of empty
        // lists or invalid records is left to the service.
        return idleFlowService.inOutStore(flowVOS);
    }

    @ApiOperation(value = "盘活上下架逆向操作")
    @RequestMapping(value = "/inOutStoreRollback", method = RequestMethod.GET)
    @ResponseBody
    CommonResponse<String> inOutStoreRollback(@RequestParam Long sourceId) {
        // sourceId is required by default, so Spring rejects requests that omit it or give a
        // non-numeric value before this runs.
        return idleFlowService.inOutStoreRollback(sourceId);
    }
}
