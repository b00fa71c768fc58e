/*
 * Service contract for DeliveryEntity delivery notes, extending the base service with pushing and
 * removing a pushed bill, updating sign sync info and close state from HTTP requests, lookup by
 * order, and submit/back updates of detail quantities and states.
 */
package com.lorlalio.business.supbusiness.assistrmat.service;

import com.lorlalio.business.supbusiness.assistrmat.bean.DeliveryDetailEntity;
import com.lorlalio.business.supbusiness.assistrmat.bean.DeliveryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * 发货单
 */
public interface IDeliveryService extends IBaseService<DeliveryEntity> {
    boolean pushBillToSupCenter(DeliveryEntity deliveryEntiy);

    String updateBillSupSignSyncInfo(HttpServletRequest request);

    boolean delPushBill(DeliveryEntity deliveryEntiy);

    /**
     * Filters by both order id and tenant id, so the caller must supply the tenant as well as the
     * order.
     */
    List<DeliveryEntity> selectDeliveryByOrderId(Long orderId, Long tenantId);

    void submitChangeDeliveryNums(List<DeliveryDetailEntity> deliveryDetailEntities);
    void backChangeDeliveryNums(List<DeliveryDetailEntity> deliveryDetailEntities);
    void submitChangeDeliveryState(Long id,List<DeliveryDetailEntity> deliveryDetailEntities);
    void backChangeDeliveryState(Long id,List<DeliveryDetailEntity> deliveryDetailEntities);

    String changeCloseState(HttpServletRequest request);
}
