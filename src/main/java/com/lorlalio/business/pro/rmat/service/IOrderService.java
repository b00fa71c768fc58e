/*
 * Declares the bill operations on OrderEntity beyond the base service. It pushes a bill out and
 * deletes the pushed bill, and takes sync data from an HttpServletRequest. Close validation and
 * the close-state change each return a String, and it deletes by id.
 */
package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.OrderEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

/**
 * @Description 采购计划服务接口类
 *
 */
public interface IOrderService extends IBaseService<OrderEntity> {

    boolean pushBillToSupCenter(OrderEntity currentOrder);

    String updateBillSupSignSyncInfo(HttpServletRequest request);

    boolean delPushBill(OrderEntity orderEntity);

    String validateClose(OrderEntity orderVo);

    String ChangeCloseState(OrderEntity orderEntity);

    void delById(Long id);
}
