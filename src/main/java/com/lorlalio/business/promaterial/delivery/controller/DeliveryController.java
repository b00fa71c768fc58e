/*
 * Receives material deliveries pushed by suppliers and stores them through IDeliveryService; it is
 * the type 0 counterpart of ConcreteDeliveryController.
 */
package com.lorlalio.business.promaterial.delivery.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.promaterial.delivery.service.IDeliveryService;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 材料发货单：供应商推送来的发货单（供应链平台推送到 openapi/delivery/supplierPushDelivery）
 */
@RestController
@RequestMapping("delivery")
public class DeliveryController {

    @Autowired
    private IDeliveryService service;

    @PostMapping("/supplierPushDelivery")
    public CommonResponse<String> supplierPushDelivery(@RequestBody JSONObject delivery) {
        // Rows are read from materialDeliveryDetailList. Pushing the same sourceId again replaces
        // the stored bill and its rows instead of adding a second bill.
        service.savePushDelivery(delivery, 0, "materialDeliveryDetailList");
        return CommonResponse.success("接收成功");
    }
}
