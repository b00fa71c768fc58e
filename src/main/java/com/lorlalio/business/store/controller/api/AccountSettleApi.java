/*
 * Receives settlement changes for store flows. Both POST endpoints take a StoreApiVO body and pass
 * it to IFlowService, then answer with a fixed success message. That message is reached only when
 * the service throws nothing.
 */
package com.lorlalio.business.store.controller.api;

import com.lorlalio.business.store.service.IFlowService;
import com.lorlalio.business.store.vo.StoreApiVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * IAccountSettleApi 的路径：结算单对库存流水（台账）的结算标记
 */
@RestController
@RequestMapping("/api/accountSettle")
public class AccountSettleApi {

    @Autowired
    private IFlowService flowService;

    @PostMapping("/changeSettleFlag")
    public CommonResponse<String> changeSettleFlag(@RequestBody StoreApiVO storeApiVO) {
        // Matches flows by their own id (detail.id) and writes the settle flag and settle id only.
        flowService.changeSettleFlag(storeApiVO);
        return CommonResponse.success("修改台账结算标识成功");
    }

    @PostMapping("/changeAccountSettleByType")
    public CommonResponse<String> changeAccountSettleByType(@RequestBody StoreApiVO storeApiVO) {
        // Matches flows by source bill and detail line. A settleFlag other than 1 clears the
        // settle fields instead of setting them.
        flowService.changeAccountSettleByType(storeApiVO);
        return CommonResponse.success("修改台账结算信息成功");
    }
}
