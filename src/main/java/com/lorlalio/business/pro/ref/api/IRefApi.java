package com.lorlalio.business.pro.ref.api;

import com.lorlalio.business.pro.ref.hystrix.RefHystrix;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

/**
 * @ClassName: IRefApi
 * @Description: 项目查询接口
 */
@FeignClient(value = "ejc-ztpczr-web",
        url = "${common.env.feign-client-url}",
        path = "ejc-ztpczr-web",
        fallback = RefHystrix.class)
public interface IRefApi {

    // 项目池参照
    @GetMapping(value = "/api/pubVarConfig/refProjectPool")
    CommonResponse<Map<String, Map<String, String>>> refProjectPool();
}
