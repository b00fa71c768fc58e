/*
 * Feign client that posts a RiskresultVO to the saveOrUpdate endpoint of the ejc-probid-web
 * service, taking its base URL from the common.env.feign-client-url property, with RiskitemHystrix
 * declared as the fallback.
 */
package com.lorlalio.business.airisk.api;

import com.lorlalio.business.airisk.hystrix.RiskitemHystrix;
import com.lorlalio.business.airisk.vo.RiskresultVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "ejc-probid-web", url = "${common.env.feign-client-url}", path = "ejc-probid-web", fallback = RiskitemHystrix.class)
public interface RiskitemApi {

    @PostMapping("/api/riskitem/saveOrUpdate")
    CommonResponse<RiskresultVO> saveOrUpdate(@RequestBody RiskresultVO saveOrUpdateVO);
}
