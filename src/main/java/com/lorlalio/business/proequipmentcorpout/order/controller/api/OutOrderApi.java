/*
 * Each handler passes the whole request body to IOutOrderService and builds a success
 * CommonResponse only after that call returns. Nothing is checked or caught here, so a service
 * exception skips the success message and leaves the error to Spring's exception handling.
 */
package com.lorlalio.business.proequipmentcorpout.order.controller.api;

import com.lorlalio.business.proequipmentcorpout.order.service.IOutOrderService;
import com.lorlalio.business.proequipmentcorpout.order.vo.OutOrderVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * IOutCorpOrderApi 的路径：项目向设备公司的租赁订单（内部租赁）作为租出订单收下、撤回与关闭
 */
@RestController
@RequestMapping("/api/order")
public class OutOrderApi {

    /**
     * Injection is by type, so the context must hold a single matching IOutOrderService bean or a
     * primary one.
     */
    @Autowired
    private IOutOrderService outOrderService;

    @PostMapping("/saveOrder")
    public CommonResponse<String> saveOrder(@RequestBody OutOrderVO orderVO) {
        outOrderService.saveOrder(orderVO);
        return CommonResponse.success("订单保存成功！");
    }

    @PostMapping("/updateOrderCloseFlag")
    public CommonResponse<String> updateOrderCloseFlag(@RequestBody OutOrderVO orderVO) {
        outOrderService.updateOrderCloseFlag(orderVO);
        return CommonResponse.success("订单关闭成功！");
    }

    @PostMapping("/deleteOrder")
    public CommonResponse<String> deleteOrder(@RequestBody OutOrderVO orderVO) {
        outOrderService.deleteOrder(orderVO);
        return CommonResponse.success("订单撤回成功！");
    }
}
