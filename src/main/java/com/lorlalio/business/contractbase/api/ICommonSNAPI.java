/*
 * Feign client that fetches the next serial number from ejc-contractbase-web; when fallbacks are
 * enabled, failures go to CommonSNHystrix.
 */
package com.lorlalio.business.contractbase.api;

import com.lorlalio.business.contractbase.hystrix.CommonSNHystrix;
import com.lorlalio.business.contractbase.vo.CommonSNVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 流水号接口
 */
@FeignClient(name = "ejc-contractbase-web", url = "${common.env.feign-client-url}", path = "ejc-contractbase-web", fallback = CommonSNHystrix.class)
public interface ICommonSNAPI {

    /**
     * Sends the CommonSNVO as the JSON request body and returns the next number as text inside
     * CommonResponse.
     */
    @PostMapping("/api/commonSN/getNext")
    CommonResponse<String> getNext(@RequestBody CommonSNVO commonSNVO);
}
