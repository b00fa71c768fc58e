/*
 * Order creation contract; the container skips interfaces, so its MyService mark registers
 * nothing.
 */
package com.lorlalio.business.study.service;

import com.lorlalio.business.study.annotation.MyService;

@MyService
public interface IOrderService {
    void createOrder(String orderName);
}
