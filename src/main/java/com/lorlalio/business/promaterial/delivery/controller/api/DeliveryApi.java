/*
 * Exposes GET lookups that return the delivery a given detail row belongs to, one endpoint per
 * delivery type. Both are backed by IDeliveryService.queryByDetailId.
 */
package com.lorlalio.business.promaterial.delivery.controller.api;

import com.lorlalio.business.promaterial.delivery.service.IDeliveryService;
import com.lorlalio.business.promaterial.delivery.vo.DeliveryVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 发货单API (IDeliveryApi): the delivery a weighed delivery row belongs to.
 */
@RestController
@RequestMapping(value = "/api/delivery/")
public class DeliveryApi {

    @Autowired
    private IDeliveryService deliveryService;

    @RequestMapping(value = "/queryDeliveryByDetailId", method = RequestMethod.GET)
    public CommonResponse<DeliveryVO> queryDeliveryByDetailId(@RequestParam(value = "detailId") Long detailId) {
        // detailId may be this system's detail id or the supplier's sourceDetailId. When nothing
        // matches, or the row belongs to a concrete delivery, the reply is still a success but
        // carries null data.
        return CommonResponse.success("查询成功", deliveryService.queryByDetailId(detailId, 0));
    }

    @RequestMapping(value = "/queryConcreteDeliveryByDetailId", method = RequestMethod.GET)
    public CommonResponse<DeliveryVO> queryConcreteDeliveryByDetailId(@RequestParam(value = "detailId") Long detailId) {
        // Same lookup restricted to type 1, so a detail id from a material delivery yields null
        // here.
        return CommonResponse.success("查询成功", deliveryService.queryByDetailId(detailId, 1));
    }
}
