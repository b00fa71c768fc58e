/*
 * Extends IBaseService for OrderEntity with boolean push and delete-push calls, a sign sync update
 * read from a request, and String-returning close validation and close-state change.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.OrderEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface IOrderService extends IBaseService<OrderEntity> {

    boolean pushBillToSupCenter(OrderEntity bean);

    String updateBillSupSignSyncInfo(HttpServletRequest request);

    boolean delPushBill(OrderEntity orderEntity);

    String validateClose(OrderEntity orderEntity);

    String ChangeCloseState(OrderEntity orderEntity);
}
