/*
 * Extends IBaseService for DeliveryEntity with bill sync read from a raw HttpServletRequest, state
 * and close updates that return String outcomes, and paired submit and back methods over
 * DeliveryDetailEntity lists.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.DeliveryDetailEntity;
import com.lorlalio.business.assist.rmat.bean.DeliveryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

public interface IDeliveryService extends IBaseService<DeliveryEntity> {

    String saveSyncBill(HttpServletRequest request);

    String updateBillConfirmState(DeliveryEntity deliveryEntity);

    String billDel(DeliveryEntity deliveryEntity);

    /**
     * Pairs with backChangeDeliveryNums, which takes the same list type, just as the two state
     * methods below form a pair.
     */
    void submitChangeDeliveryNums(List<DeliveryDetailEntity> deliveryDetailList);

    void backChangeDeliveryNums(List<DeliveryDetailEntity> deliveryDetailList);

    void submitChangeDeliveryState(Long id, List<DeliveryDetailEntity> deliveryDetailList);

    void backChangeDeliveryState(Long id, List<DeliveryDetailEntity> deliveryDetailList);

    String changeCloseState(DeliveryEntity deliveryEntity);
}
