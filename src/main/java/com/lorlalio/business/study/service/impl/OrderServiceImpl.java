/*
 * Registered by default naming as "orderService"; createOrder only prints a start line and a
 * finish line for the given order name.
 */
package com.lorlalio.business.study.service.impl;

import com.lorlalio.business.study.annotation.MyService;
import com.lorlalio.business.study.service.IOrderService;

@MyService
public class OrderServiceImpl implements IOrderService {
    @Override
    public void createOrder(String orderName) {
        System.out.println("<" + orderName + ">订单生产中......");
        System.out.println("<" + orderName + ">订单生产完成!");
    }
}
