/*
 * Exposes stock queries over HTTP to other services. Batch stock rows per store, material and
 * brand are delegated straight to the surplus service. Flow lists are built from a generic
 * QueryParam: a storeType entry is taken out of the filters, turned into a store id IN filter
 * through the store service, and then stamped onto each returned flow.
 */
package com.lorlalio.business.zdsstore.controller.api;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsstore.bean.FlowEntity;
import com.lorlalio.business.zdsstore.service.IFlowService;
import com.lorlalio.business.zdsstore.service.IStoreService;
import com.lorlalio.business.zdsstore.service.ISurplusService;
import com.lorlalio.business.zdsstore.vo.FlowVO;
import com.lorlalio.business.zdsstore.vo.SurplusVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * The paths of zdsstore.api.IStoreFlowApi.
 */
@RestController
@RequestMapping("/api/flow")
public class StoreFlowApi {

    @Autowired
    private ISurplusService surplusService;
    @Autowired
    private IFlowService flowService;
    @Autowired
    private IStoreService storeService;

    /** The stock rows of each store, material and brand asked for (by project when no store is named). */
    @RequestMapping(value = "/getNewSurplusNum", method = RequestMethod.POST)
    public CommonResponse<List<SurplusVO>> getNewSurplusNum(@RequestBody List<SurplusVO> surplusVOS) {
        return CommonResponse.success(surplusService.querySurplusBatch(surplusVOS));
    }

    /** The flows matching the params; storeType is the attr flag of their store. */
    @RequestMapping(value = "/getFlowList", method = RequestMethod.POST)
    public CommonResponse<List<FlowVO>> getFlowList(@RequestBody QueryParam param) {
        // remove() both reads storeType and keeps it out of the params handed to
        // changeToQueryWrapper.
        Parameter storeType = param.getParams().remove("storeType");
        QueryWrapper<FlowEntity> wrapper = BaseServiceImpl.changeToQueryWrapper(param);
        if (storeType != null) {
            List<Long> storeIds = storeService.getStoreIdsByAttrFlag(storeType.getValue(), null);
            // If no store has that flag, an empty list is returned at once instead of querying
            // with an empty IN list.
            if (storeIds.isEmpty()) {
                return CommonResponse.success(new ArrayList<>());
            }
            wrapper.in("store_id", storeIds);
        }
        List<FlowVO> flows = BeanMapper.mapList(flowService.list(wrapper), FlowVO.class);
        // Without storeType each flow gets null. Otherwise each flow gets the flag's string form,
        // e.g. a value of 2 gives "2".
        flows.forEach(flow -> flow.setStoreType(storeType == null ? null : String.valueOf(storeType.getValue())));
        return CommonResponse.success(flows);
    }
}
