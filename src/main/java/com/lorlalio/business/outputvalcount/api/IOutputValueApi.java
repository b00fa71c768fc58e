package com.lorlalio.business.outputvalcount.api;

import com.lorlalio.business.outputvalcount.hystrix.OutputValueHystrix;
import com.lorlalio.business.outputvalcount.vo.OutputValDTO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.HashMap;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Client of the output value service (ejc-outputvalcount-web); no part holds its endpoints, so the
 * path follows its siblings' style and calls are answered by the fallback.
 */
@FeignClient(name = "ejc-outputvalcount-web", url = "${common.env.feign-client-url}", path = "ejc-outputvalcount-web", fallback = OutputValueHystrix.class)
public interface IOutputValueApi {

    /** The output value of each org of the query, in its year. */
    @PostMapping("/api/outputValue/getSumByOrgIds")
    CommonResponse<HashMap<Long, BigDecimal>> getSumByOrgIds(@RequestBody OutputValDTO dto);
}
