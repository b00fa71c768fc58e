/*
 * Feign client that reads delivery details with their transform rates from the remote service at
 * the common.env.feign-client-url address. GetTransformRate is named as its fallback.
 */
package com.lorlalio.business.wzxt.api;

import com.lorlalio.business.wzxt.hystrix.GetTransformRate;
import com.lorlalio.business.wzxt.vo.DeliveryDetailVO;
import com.lorlalio.framework.core.response.CommonResponse;
import java.util.List;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Delivery details with their transform rates, from GetTransformRateApi of this service.
 */
@FeignClient(name="cscec5b-wzxt-web", url= "${common.env.feign-client-url}",path ="cscec5b-wzxt-web",fallback = GetTransformRate.class)
public interface IGetTransformRateApi {

    /**
     * pkDelivery is marked not required, so a call may leave it out; the reply is a list of
     * DeliveryDetailVO wrapped in CommonResponse.
     */
    @GetMapping(value = "/api/gfgetTrans/getTransformRate")
    CommonResponse<List<DeliveryDetailVO>> getTransformRate(@RequestParam(value = "pkDelivery", required = false) String pkDelivery);
}
