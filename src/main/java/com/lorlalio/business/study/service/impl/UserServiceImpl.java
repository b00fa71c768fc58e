/*
 * Prints that an order has started, then passes it on to the order service that the container
 * injects.
 */
package com.lorlalio.business.study.service.impl;

import com.lorlalio.business.study.annotation.MyAutowired;
import com.lorlalio.business.study.annotation.MyService;
import com.lorlalio.business.study.service.IOrderService;
import com.lorlalio.business.study.service.IUserService;

@MyService
public class UserServiceImpl implements IUserService {

    /**
     * Injected by field name, so renaming this field breaks the container's lookup.
     */
    @MyAutowired
    private IOrderService orderService;

    @Override
    public void placeOrder(String orderName) {
        System.out.println("顾客开始下单<" + orderName + ">......");
        orderService.createOrder(orderName);
    }
}
