/*
 * Answers every queryCloudMeterial call with an error CommonResponse and does no remote work.
 */
package com.lorlalio.business.storecloud.hystrix;

import com.lorlalio.business.storecloud.api.ICloudMeterialApi;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class CloudMeterialHystrix implements ICloudMeterialApi {

    @Override
    public CommonResponse<List<Long>> queryCloudMeterial(List<Long> materialIds, Long orgId) {
        // The arguments are never read, so null or empty input gets this same fixed failure
        // message.
        return CommonResponse.error("网络问题， 查询失败。");
    }

}
