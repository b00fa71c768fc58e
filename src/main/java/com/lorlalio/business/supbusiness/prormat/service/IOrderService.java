/*
 * Contract for OrderEntity bills over IBaseService. Three void state changes take an OrderVO. Four
 * String-returning methods cover sync save, confirm-state update, delete and close-state change,
 * and two of those read the raw HttpServletRequest.
 */
package com.lorlalio.business.supbusiness.prormat.service;

import com.lorlalio.business.supbusiness.prormat.bean.OrderEntity;
import com.lorlalio.business.supbusiness.prormat.vo.OrderVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface IOrderService extends IBaseService<OrderEntity> {

    void allReceiveChangeState(OrderVO planVO);

    void notReceiveChangeState(OrderVO planVO);

    void partReceiveChangeState(OrderVO planVO);

    String saveSyncBill(HttpServletRequest request);

    String updateBillConfirmState(OrderVO pushBillParam);

    String billDel(OrderEntity syncBill);

    String ChangeCloseState(HttpServletRequest request);

}
