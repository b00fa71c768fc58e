package com.lorlalio.business.zdsstore.controller.api;

import com.lorlalio.business.zdsstore.service.StoreManageService;
import com.lorlalio.business.zdsstore.vo.StoreManageVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * The paths of zdsstore.api.IStoreManageApi: a bill's flows booked by the handler of its in/out type.
 */
@RestController
@RequestMapping("/api/storeManage")
public class StoreManageApi {

    @Autowired
    private StoreManageService storeManageService;

    @RequestMapping(value = "/inOutStore", method = RequestMethod.POST)
    public CommonResponse<StoreManageVO> inOutStore(@RequestBody StoreManageVO storeManageVO) {
        return storeManageService.inOutStore(storeManageVO);
    }

    @RequestMapping(value = "/inOutStoreRollback", method = RequestMethod.POST)
    public CommonResponse<StoreManageVO> inOutStoreRollback(@RequestBody StoreManageVO storeManageVO) {
        return storeManageService.inOutStoreRollback(storeManageVO);
    }
}
