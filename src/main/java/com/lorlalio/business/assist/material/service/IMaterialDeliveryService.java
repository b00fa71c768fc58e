/*
 * Extends IBaseService for MaterialDeliveryEntity with an inbound sync read from the raw servlet
 * request, confirm, delete and close-state updates keyed by an entity condition, and two
 * submit/back pairs over delivery detail lists, the state pair also taking the delivery id. Every
 * update method except the four detail-list ones returns a String.
 */
package com.lorlalio.business.assist.material.service;

import com.lorlalio.business.assist.material.bean.MaterialDeliveryDetailEntity;
import com.lorlalio.business.assist.material.bean.MaterialDeliveryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

public interface IMaterialDeliveryService extends IBaseService<MaterialDeliveryEntity> {

    /**
     * Reads its input from the HttpServletRequest directly, so it must run within a servlet
     * request.
     */
    String saveSyncBill(HttpServletRequest request);

    String  updateBillConfirmState(MaterialDeliveryEntity condition);

    String billDel(MaterialDeliveryEntity condition);

    void submitChangeDeliveryNums(List<MaterialDeliveryDetailEntity> deliveryDetailVOS);

    void backChangeDeliveryNums(List<MaterialDeliveryDetailEntity> deliveryDetailVOS);

    /**
     * Takes the owning delivery id as well as the detail list, unlike the nums methods.
     */
    void submitChangeDeliveryState(Long deliveryId, List<MaterialDeliveryDetailEntity> deliveryDetailVOS);

    void backChangeDeliveryState(Long deliveryId, List<MaterialDeliveryDetailEntity> deliveryDetailVOS);

    String changeCloseState(MaterialDeliveryEntity condition);
}
