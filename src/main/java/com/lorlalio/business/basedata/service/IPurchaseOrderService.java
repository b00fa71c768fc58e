/*
 * Service contract for purchase orders that adds saving from a SyncPurchaseOrderVO and deleting a
 * list of PurchaseOrderVO.
 */
package com.lorlalio.business.basedata.service;

import com.lorlalio.business.basedata.bean.PurchaseOrderEntity;
import com.lorlalio.business.basedata.vo.PurchaseOrderVO;
import com.lorlalio.business.sync.vo.SyncPurchaseOrderVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IPurchaseOrderService extends IBaseService<PurchaseOrderEntity> {
    void savePurchaseDate(SyncPurchaseOrderVO syncPurchaseOrderVO);

    void delPurchaseDate(List<PurchaseOrderVO> purchaseOrderVOList);
}
