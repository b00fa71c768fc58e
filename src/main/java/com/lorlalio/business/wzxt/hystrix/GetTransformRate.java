/*
 * Registers a Spring component implementing IGetTransformRateApi whose transform-rate lookup never
 * returns delivery details.
 */
package com.lorlalio.business.wzxt.hystrix;

import com.lorlalio.business.wzxt.api.IGetTransformRateApi;
import com.lorlalio.business.wzxt.vo.DeliveryDetailVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Fallback for IGetTransformRateApi: always answers with an error response.
 */
@Component
public class GetTransformRate implements IGetTransformRateApi {

    @Override
    public CommonResponse<List<DeliveryDetailVO>> getTransformRate(String pkDelivery) {
        // pkDelivery is never read, so every call, null included, gets this same error response
        // with its fixed message and no list.
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
