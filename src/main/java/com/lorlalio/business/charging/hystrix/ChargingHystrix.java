package com.lorlalio.business.charging.hystrix;

import com.lorlalio.business.charging.api.ChargingApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

/**
 * Fallback for ChargingApi: every failed call throws BusinessException rather than returning a
 * response.
 */
public class ChargingHystrix implements ChargingApi {
    @Override
    public CommonResponse<String> queryStationInfo() {
        throw new BusinessException("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> queryPileInfo() {
        throw new BusinessException("网络问题， 查询失败。");
    }
}
