/*
 * Fallback for the remote stock flow API. Each method ignores its arguments and returns an error
 * CommonResponse with a network-failure message and no data, so callers checking isSuccess see the
 * failure.
 */
package com.lorlalio.business.zdsstore.hystrix;

import com.lorlalio.business.zdsstore.api.IStoreFlowApi;
import com.lorlalio.business.zdsstore.vo.FlowVO;
import com.lorlalio.business.zdsstore.vo.SurplusVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Answers a failed zds stock call with an error.
 */
@Component("zdsStoreFlowHystrix")
public class StoreFlowHystrix implements IStoreFlowApi {

    @Override
    public CommonResponse<List<SurplusVO>> getNewSurplusNum(List<SurplusVO> surplusVOS) {
        return CommonResponse.error("网络问题， 查询库存失败。");
    }

    @Override
    public CommonResponse<List<FlowVO>> getFlowList(QueryParam param) {
        return CommonResponse.error("网络问题， 查询库存流水失败。");
    }
}
