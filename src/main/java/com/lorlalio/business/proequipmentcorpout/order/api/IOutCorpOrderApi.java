/*
 * Declares a Feign client that posts an OutOrderVO as JSON to the order endpoints of the
 * ejc-proequipmentcorpout-web service and reads back a CommonResponse with a String payload. The
 * base URL comes from the common.env.feign-client-url property, and the service name serves as the
 * path prefix.
 */
package com.lorlalio.business.proequipmentcorpout.order.api;

import com.lorlalio.business.proequipmentcorpout.order.hystrix.OutCorpOrderHystrix;
import com.lorlalio.business.proequipmentcorpout.order.vo.OutOrderVO;
import com.lorlalio.framework.core.response.CommonResponse;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The equipment company's order service: the rent orders of type "1" are handed to it
 * (ejc-proequipmentcorpout-web).
 */
@FeignClient(name = "ejc-proequipmentcorpout-web", url = "${common.env.feign-client-url}", path = "ejc-proequipmentcorpout-web", fallback = OutCorpOrderHystrix.class)
public interface IOutCorpOrderApi {

    /**
     * When the fallback is in effect, a failed call returns OutCorpOrderHystrix's error response
     * instead of throwing, so callers check the response.
     */
    @PostMapping("/api/order/saveOrder")
    CommonResponse<String> saveOrder(@RequestBody OutOrderVO orderVO);

    @PostMapping("/api/order/updateOrderCloseFlag")
    CommonResponse<String> updateOrderCloseFlag(@RequestBody OutOrderVO orderVO);

    @PostMapping("/api/order/deleteOrder")
    CommonResponse<String> deleteOrder(@RequestBody OutOrderVO orderVO);
}
