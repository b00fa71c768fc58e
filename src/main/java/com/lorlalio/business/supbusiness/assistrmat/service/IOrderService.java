/*
 * Service contract for OrderEntity, extending the base service with three receive-state updates
 * driven by an OrderVO, a save and a close-state change read from HTTP requests, a confirm-state
 * update and a delete.
 */
package com.lorlalio.business.supbusiness.assistrmat.service;

import com.lorlalio.business.supbusiness.assistrmat.bean.OrderEntity;
import com.lorlalio.business.supbusiness.assistrmat.vo.OrderVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface IOrderService extends IBaseService<OrderEntity> {
    void allReceiveChangeState(OrderVO orderVO);
    void notReceiveChangeState(OrderVO orderVO);
    void partReceiveChangeState(OrderVO orderVO);

    String saveSyncBill(HttpServletRequest request);

    String updateBillConfirmState(OrderVO orderVO);

    String billDel(OrderEntity orderEntiy);

    String ChangeCloseState(HttpServletRequest request);
}
