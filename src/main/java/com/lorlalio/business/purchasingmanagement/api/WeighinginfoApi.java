/*
 * Declares a Feign client to the ejc-purchasingmanagement-web service for weighing records, with
 * WeighinginfoHystrix as fallback. One call saves a weighing record and one looks up a vehicle.
 */
package com.lorlalio.business.purchasingmanagement.api;

import com.lorlalio.business.purchasingmanagement.vo.WeighingInfoVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "ejc-purchasingmanagement-web", url = "${common.env.feign-client-url}", path = "ejc-purchasingmanagement-web", fallback = com.lorlalio.business.purchasingmanagement.hystrix.WeighinginfoHystrix.class)
public interface WeighinginfoApi {

    /**
     * The WeighingInfoVO is serialized as the JSON request body.
     */
    @PostMapping(value = "/api/purchasingmanagement/weighinginfoApi/saveWeighinginfo")
    CommonResponse<WeighinginfoApi> saveWeighinginfo(@RequestBody WeighingInfoVO weighingInfoVO);

    /**
     * The number plate and org id are sent as request parameters, both as Strings, not as a body.
     */
    @PostMapping(value = "/api/purchasingmanagement/weighinginfoApi/vehicleInformation")
    CommonResponse<WeighinginfoApi> vehicleInformation(@RequestParam("numberPlate") String numberPlate, @RequestParam("orgId") String orgId);
}
