/*
 * Contract for placing an order by name, implemented by UserServiceImpl.
 */
package com.lorlalio.business.study.service;

public interface IUserService {
    void placeOrder(String orderName);
}
