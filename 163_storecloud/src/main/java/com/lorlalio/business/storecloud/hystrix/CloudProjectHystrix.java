/*
 * Implements ICloudProjectApi so that queryConfigByOrgId always yields an error CommonResponse
 * instead of a ConfigProjectVO.
 */
package com.lorlalio.business.storecloud.hystrix;

import com.lorlalio.business.storecloud.api.ICloudProjectApi;
import com.lorlalio.business.storecloud.vo.ConfigProjectVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class CloudProjectHystrix implements ICloudProjectApi {

    @Override
    public CommonResponse<ConfigProjectVO> queryConfigByOrgId(Long orgId) {
        // orgId is not read, so a null id gets this same fixed failure message.
        return CommonResponse.error("网络问题， 查询失败。");
    }

}
