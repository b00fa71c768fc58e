package com.lorlalio.business.zdsstore.controller.api;

import com.lorlalio.business.zdsstore.service.ISurplusService;
import com.lorlalio.business.zdsstore.vo.SurplusVO;
import com.lorlalio.framework.core.response.CommonResponse;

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

    /** The stock rows of each store, material and brand asked for (by project when no store is named). */
    @RequestMapping(value = "/getNewSurplusNum", method = RequestMethod.POST)
    public CommonResponse<List<SurplusVO>> getNewSurplusNum(@RequestBody List<SurplusVO> surplusVOS) {
        return CommonResponse.success(surplusService.querySurplusBatch(surplusVOS));
    }
}
