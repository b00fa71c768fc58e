/*
 * Declares the bill operations on DeliveryEntity beyond the base service. It receives synced bills
 * from an HttpServletRequest, and its confirm-state update, deletion and close-state change each
 * return a String. Paired submit and back methods adjust detail quantities and states.
 */
package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.DeliveryDetailEntity;
import com.lorlalio.business.pro.rmat.bean.DeliveryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * @Description 进场管理服务接口类
 *
 */
public interface IDeliveryService extends IBaseService<DeliveryEntity> {

    /**
     * 接收融合方发过来的进场/退场单据
     *
     * @param request
     * @return
     */
    String saveSyncBill(HttpServletRequest request);

    String updateBillConfirmState(DeliveryEntity deliveryEntity);

    String billDel(DeliveryEntity deliveryEntity);

    void submitChangeDeliveryNums(List<DeliveryDetailEntity> detailEntityList);

    void backChangeDeliveryNums(List<DeliveryDetailEntity> detailEntityList);

    /**
     * The state methods take the bill id as inOutId along with its detail list, while the quantity
     * methods take only the detail list.
     */
    void submitChangeDeliveryState(Long inOutId, List<DeliveryDetailEntity> deliveryDetailEntityList);

    void backChangeDeliveryState(Long inOutId, List<DeliveryDetailEntity> deliveryDetailEntityList);

    String changeCloseState(DeliveryEntity deliveryEntity);
}
