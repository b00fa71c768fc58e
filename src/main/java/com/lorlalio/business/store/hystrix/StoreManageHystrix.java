/*
 * Implements IStoreManageApi so that both methods ignore the request and return
 * CommonResponse.error. They use one identical message, so the text does not show which call
 * failed.
 */
package com.lorlalio.business.store.hystrix;

import com.lorlalio.business.store.api.IStoreManageApi;
import com.lorlalio.business.store.vo.StoreManageVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

/**
 * Answers a failed stock management call with an error; nothing is booked.
 */
@Component
public class StoreManageHystrix implements IStoreManageApi {

    @Override
    public CommonResponse<StoreManageVO> inOutStore(StoreManageVO storeManageVO) {
        return CommonResponse.error("网络问题， 调用库存管理失败。");
    }

    /**
     * A caller retrying a rollback gets this same error, so it must check the response rather than
     * assume the flows were removed.
     */
    @Override
    public CommonResponse<StoreManageVO> inOutStoreRollback(StoreManageVO storeManageVO) {
        return CommonResponse.error("网络问题， 调用库存管理失败。");
    }
}
