/*
 * Implements IIdleManageApi by returning an error CommonResponse with a fixed network-failure
 * message for both the stock movement and its rollback, without reading the flow list or source
 * id.
 */
package com.lorlalio.business.store.hystrix;

import com.lorlalio.business.store.api.IIdleManageApi;
import com.lorlalio.business.store.vo.IdleFlowVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class IdleManageHystrix implements IIdleManageApi {

    @Override
    public CommonResponse<String> inOutStore(List<IdleFlowVO> flowVOS) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> inOutStoreRollback(Long sourceId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
