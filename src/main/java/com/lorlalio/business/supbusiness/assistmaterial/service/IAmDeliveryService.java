/*
 * Service contract for delivery entities that extends the base service with push and push-delete
 * operations reporting success as a boolean, and with request-driven updates that return String.
 * It also declares a list lookup by two Long ids and submit and back pairs over delivery-detail
 * lists.
 */
package com.lorlalio.business.supbusiness.assistmaterial.service;

import com.lorlalio.business.supbusiness.assistmaterial.bean.AmDeliveryDetailEntity;
import com.lorlalio.business.supbusiness.assistmaterial.bean.AmDeliveryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

public interface IAmDeliveryService extends IBaseService<AmDeliveryEntity> {

    public boolean pushBillToSupCenter(AmDeliveryEntity entity);

    public String updateBillSupSignSyncInfo(HttpServletRequest request);

    public boolean delPushBill(AmDeliveryEntity entity);

    public List<AmDeliveryEntity> selectDeliveryByOrderId(Long id, Long settleId);

    public void submitChangeDeliveryNums(List<AmDeliveryDetailEntity> deliveryDetailList);

    public void backChangeDeliveryNums(List<AmDeliveryDetailEntity> deliveryDetailList);

    /**
     * The state pair takes an orderId as well as the detail list, while the nums pair takes only
     * the list.
     */
    public void submitChangeDeliveryState(Long orderId, List<AmDeliveryDetailEntity> deliveryDetailList);

    public void backChangeDeliveryState(Long orderId, List<AmDeliveryDetailEntity> deliveryDetailList);

    public String changeCloseState(HttpServletRequest request);
}
