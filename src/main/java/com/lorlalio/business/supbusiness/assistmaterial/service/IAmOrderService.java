/*
 * Service contract for material-request orders that extends the base service with three state
 * changes driven by an order VO. It also declares request-driven sync and close operations and
 * confirm and delete operations, each returning a String.
 */
package com.lorlalio.business.supbusiness.assistmaterial.service;

import com.lorlalio.business.supbusiness.assistmaterial.bean.AmOrderEntity;
import com.lorlalio.business.supbusiness.assistmaterial.vo.AmOrderVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

/**
 * @Description 要料申请服务
 */
public interface IAmOrderService extends IBaseService<AmOrderEntity> {

    /**
     * 全部收货后修改状态
     * @param order
     */
    public void allReceiveChangeState(AmOrderVO order);
    /**
     * 全部未收货后修改状态
     * @param order
     */
    public void notReceiveChangeState(AmOrderVO order);

    /**
     * 部分收货后修改状态
     * @param order
     */
    public void partReceiveChangeState(AmOrderVO order);

    /**
     * 同步单据
     *
     * @param request
     * @return
     */
    String saveSyncBill(HttpServletRequest request);


    /**
     * 更新单据确认状态
     */
    String updateBillConfirmState(AmOrderVO entity);

    String billDel(AmOrderEntity entity);

    /**
     * It starts with a capital C, unlike changeCloseState in the delivery service, so callers and
     * implementations must use this exact spelling.
     */
    String ChangeCloseState(HttpServletRequest request);

}
