/*
 * Builds a container over the service package, fetches both beans by id and calls them; placeOrder
 * reaches createOrder only through the orderService field that the container injected.
 */
package com.lorlalio.business.study.controller;

import com.lorlalio.business.study.service.IOrderService;
import com.lorlalio.business.study.service.IUserService;
import com.lorlalio.business.study.util.ApplicationContext;

public class MyTest {
    public static void main(String[] args) {
        //确定扫描的路径, 完成容器的初始化
        ApplicationContext context = new ApplicationContext("com.lorlalio.business.study.service");

        //获取对象
        IUserService userService = context.getBean("userService", IUserService.class);
        // The id comes from OrderServiceImpl through the container's default naming.
        IOrderService orderService = context.getBean("orderService", IOrderService.class);
        userService.placeOrder("飞天茅台订单");
        orderService.createOrder("经典福克斯附件看");
    }
}
