/*
 * Contract for DeliveryEntity bills, built on IBaseService. Push and delete-push report success as
 * a boolean, while the two methods taking the raw HttpServletRequest return a String. The four
 * void methods work on DeliveryDetailEntity lists in submit and back pairs: one pair for
 * quantities and one for state, which also takes the delivery id.
 */
package com.lorlalio.business.supbusiness.prormat.service;

import com.lorlalio.business.supbusiness.prormat.bean.DeliveryDetailEntity;
import com.lorlalio.business.supbusiness.prormat.bean.DeliveryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

public interface IDeliveryService extends IBaseService<DeliveryEntity> {

    boolean pushBillToSupCenter(DeliveryEntity deliveryEntity);

    String updateBillSupSignSyncInfo(HttpServletRequest request);

    boolean delPushBill(DeliveryEntity selectDelivery);

    /**
     * Takes two Long ids and returns a list, so several deliveries can match one pair of ids.
     */
    List<DeliveryEntity> selectDeliveryByOrderId(Long id, Long detailId);

    void submitChangeDeliveryNums(List<DeliveryDetailEntity> deliveryDetailList);

    void backChangeDeliveryNums(List<DeliveryDetailEntity> deliveryDetailList);

    void submitChangeDeliveryState(Long deliveryId, List<DeliveryDetailEntity> deliveryDetailEntityList);

    void backChangeDeliveryState(Long deliveryId, List<DeliveryDetailEntity> deliveryDetailEntityList);

    String changeCloseState(HttpServletRequest request);
}
