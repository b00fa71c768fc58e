/*
 * Feign fallback for the project-pool reference client: when the remote call cannot complete,
 * callers get an error response.
 */
package com.lorlalio.business.pro.ref.hystrix;

import com.lorlalio.business.pro.ref.api.IRefApi;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * @ClassName: RefHystrix
 * @Description: 服务降级
 */
@Component
public class RefHystrix implements IRefApi {
    @Override
    public CommonResponse<Map<String, Map<String, String>>> refProjectPool() {
        // No data map is returned, only the failure message.
        return CommonResponse.error("网络问题，查询失败。");
    }
}
