/*
 * Receives the supplier's material order updates as JSON posts. Receive updates pass the whole
 * body to IOrderService; delivery updates pass only two fields from it.
 */
package com.lorlalio.business.promaterial.order.controller;

import com.lorlalio.business.promaterial.order.service.IOrderService;
import com.lorlalio.business.promaterial.order.vo.OrderVO;
import com.lorlalio.business.promaterial.order.vo.SupOrderVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 材料订单：供方的接收与送货状态（供应链平台推送到 openapi/order/*）
 */
@RestController
@RequestMapping("order")
public class OrderController {

    @Autowired
    private IOrderService service;

    @PostMapping("/updateReceived")
    public CommonResponse<OrderVO> updateReceived(@RequestBody SupOrderVO supOrderVO) {
        // The service's response, OrderVO data included, goes back unchanged.
        return service.updateReceived(supOrderVO);
    }

    @PostMapping("/updateDeliver")
    public CommonResponse<String> updateDeliver(@RequestBody SupOrderVO supOrderVO) {
        // Only id and deliverState are read from the body; any other field sent is ignored. The
        // reply carries a String, not an OrderVO.
        return service.updateDeliver(supOrderVO.getId(), supOrderVO.getDeliverState());
    }
}
