/*
 * Implements IStoreApi by ignoring every argument and returning an error CommonResponse with a
 * fixed network-failure message, so callers get a failed response instead of store data.
 */
package com.lorlalio.business.store.hystrix;

import com.lorlalio.business.store.api.IStoreApi;
import com.lorlalio.business.store.vo.AllotOutVO;
import com.lorlalio.business.store.vo.StoreVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean, so it can be injected where an IStoreApi is required.
 */
@Component
public class StoreApiHystrix implements IStoreApi {

    @Override
    public CommonResponse<StoreVO> queryStoreByProject(Long projectId, Integer attrFlag) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<AllotOutVO> changeToAllouOut(AllotOutVO allotOutVO) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
