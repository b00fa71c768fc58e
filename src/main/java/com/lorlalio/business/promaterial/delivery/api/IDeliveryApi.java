/*
 * Declares a Spring Cloud OpenFeign client for three GET endpoints of ejc-promaterial-web,
 * addressed by the common.env.feign-client-url property plus the service path. Each endpoint takes
 * one detail id as a query parameter and answers a CommonResponse wrapping DeliveryVO.
 * DeliveryHystrix is the declared fallback that answers when the remote call fails.
 */
package com.lorlalio.business.promaterial.delivery.api;

import com.lorlalio.business.promaterial.delivery.hystrix.DeliveryHystrix;
import com.lorlalio.business.promaterial.delivery.vo.DeliveryVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The promaterial service's deliveries, found by one of their detail rows (the service is not in
 * this program: DeliveryHystrix answers).
 */
@FeignClient(name = "ejc-promaterial-web", url = "${common.env.feign-client-url}", path = "ejc-promaterial-web", fallback = DeliveryHystrix.class)
public interface IDeliveryApi {

    /**
     * Sends GET /api/delivery/queryDeliveryByDetailId?detailId=... and looks a delivery up by one
     * of its detail row ids.
     */
    @RequestMapping(value = "/api/delivery/queryDeliveryByDetailId", method = RequestMethod.GET)
    CommonResponse<DeliveryVO> queryDeliveryByDetailId(@RequestParam(value = "detailId") Long detailId);

    @RequestMapping(value = "/api/delivery/queryConcreteDeliveryByDetailId", method = RequestMethod.GET)
    CommonResponse<DeliveryVO> queryConcreteDeliveryByDetailId(@RequestParam(value = "detailId") Long detailId);

    /**
     * This path sits under /api/check rather than /api/delivery, yet the reply is still typed as
     * DeliveryVO.
     */
    @RequestMapping(value = "/api/check/queryConcreteCheckByDetailId", method = RequestMethod.GET)
    CommonResponse<DeliveryVO> queryConcreteCheckByDetailId(@RequestParam(value = "detailId") Long detailId);
}
