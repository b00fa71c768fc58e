/*
 * Serves flow queries for other services. A QueryParam body goes to IFlowService.queryList, and
 * the entities found come back as FlowVO objects inside a success response.
 */
package com.lorlalio.business.store.controller.api;

import com.lorlalio.business.store.service.IFlowService;
import com.lorlalio.business.store.vo.FlowVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * IStoreFlowApi 的路径：按条件查询出入库流水
 */
@RestController
@RequestMapping("/api/flow")
public class StoreFlowApi {

    @Autowired
    private IFlowService flowService;

    @RequestMapping(value = "/getFlowList", method = RequestMethod.POST)
    public CommonResponse<List<FlowVO>> getFlowList(@RequestBody QueryParam param) {
        // The whole result is returned in one list, with no paging added here. The second argument
        // of queryList is fixed to false.
        return CommonResponse.success(BeanMapper.mapList(flowService.queryList(param, false), FlowVO.class));
    }
}
