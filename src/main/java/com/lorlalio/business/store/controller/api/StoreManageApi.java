/*
 * Exposes stock booking to other services. Both endpoints take a StoreManageVO body and delegate
 * to IFlowService: inOutStore writes the flows and rollback deletes them by source bill.
 */
package com.lorlalio.business.store.controller.api;

import com.lorlalio.business.store.service.IFlowService;
import com.lorlalio.business.store.vo.StoreManageVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * IStoreManageApi 的路径：单据出入库记下流水，回滚时去掉
 */
@RestController
@RequestMapping("/api/storeManage")
public class StoreManageApi {

    @Autowired
    private IFlowService flowService;

    @RequestMapping(value = "/inOutStore", method = RequestMethod.POST)
    public CommonResponse<StoreManageVO> inOutStore(@RequestBody StoreManageVO storeManageVO) {
        // The returned VO is the request object after the service has filled in ids and defaults,
        // so callers learn the ids of the new flows.
        return CommonResponse.success("出入库成功！", flowService.inOutStore(storeManageVO));
    }

    @RequestMapping(value = "/inOutStoreRollback", method = RequestMethod.POST)
    public CommonResponse<StoreManageVO> inOutStoreRollback(@RequestBody StoreManageVO storeManageVO) {
        flowService.inOutStoreRollback(storeManageVO);
        // Echoes the request back unchanged. The success message is sent only if the delete threw
        // nothing.
        return CommonResponse.success("出入库回滚成功！", storeManageVO);
    }
}
