/*
 * Declares a Feign client that posts a DeliveryThirdVO to the weigh web service and gets back a
 * String wrapped in CommonResponse. It uses the same client name, base URL and path as the other
 * weigh clients, and failed calls go to IPushThirdDataHystrix.
 */
package com.lorlalio.business.weigh.weighbill.api;

import com.lorlalio.business.weigh.weighbill.hystrix.IPushThirdDataHystrix;
import com.lorlalio.business.weigh.weighbill.vo.DeliveryThirdVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(name = "sdbj-weigh-web", url = "${common.env.feign-client-url}", path = "sdbj-weigh-web", fallback = IPushThirdDataHystrix.class)
public interface IPushThirdDataApi {

    /**
     * The whole VO is serialized as the request body, so its field names must match what the
     * endpoint reads.
     */
    @RequestMapping(value = "/api/weigh/pushThirdData",method = RequestMethod.POST)
    CommonResponse<String> pushThirdData(@RequestBody DeliveryThirdVO vo);
}
