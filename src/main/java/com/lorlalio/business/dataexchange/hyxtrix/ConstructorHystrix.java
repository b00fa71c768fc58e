/*
 * Implements IConstructorApi with a single query that always returns a failed CommonResponse
 * holding a fixed network-failure message.
 */
package com.lorlalio.business.dataexchange.hyxtrix;

import com.lorlalio.business.dataexchange.api.IConstructorApi;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class ConstructorHystrix implements IConstructorApi {
    @Override
    public CommonResponse<String> queryConstructorInfo() {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
