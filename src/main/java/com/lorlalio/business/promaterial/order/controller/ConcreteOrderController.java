/*
 * Receives the supplier's concrete order updates as JSON posts. Each request is handed whole to
 * IConcreteOrderService, and its response, carrying an OrderVO, is returned unchanged.
 */
package com.lorlalio.business.promaterial.order.controller;

import com.lorlalio.business.promaterial.order.service.IConcreteOrderService;
import com.lorlalio.business.promaterial.order.vo.OrderVO;
import com.lorlalio.business.promaterial.order.vo.SupConcreteOrderVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 混凝土订单：供方的接收与送货状态（供应链平台推送到 openapi/concreteOrder/*）
 */
@RestController
@RequestMapping("concreteOrder")
public class ConcreteOrderController {

    @Autowired
    private IConcreteOrderService service;

    /**
     * Adds no check of its own: validation of the id and receive state, and the write, happen in
     * service.updateReceived.
     */
    @PostMapping("/updateReceived")
    public CommonResponse<OrderVO> updateReceived(@RequestBody SupConcreteOrderVO supOrderVO) {
        return service.updateReceived(supOrderVO);
    }

    /**
     * Like updateReceived, passes the full SupConcreteOrderVO along, so the service reads
     * whichever delivery fields it needs.
     */
    @PostMapping("/updateDeliverState")
    public CommonResponse<OrderVO> updateDeliverState(@RequestBody SupConcreteOrderVO supOrderVO) {
        return service.updateDeliverState(supOrderVO);
    }
}
