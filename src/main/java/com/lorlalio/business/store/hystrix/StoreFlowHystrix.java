package com.lorlalio.business.store.hystrix;

import com.lorlalio.business.store.api.IStoreFlowApi;
import com.lorlalio.business.store.vo.FlowVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class StoreFlowHystrix implements IStoreFlowApi {
    @Override
    public CommonResponse<List<FlowVO>> getFlowList(QueryParam queryParam) {
        return CommonResponse.error("网络问题，查询仓库流水失败！");
    }
}
