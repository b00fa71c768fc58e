/*
 * Declares the delivery-bill service: IBaseService's generic operations plus the save that
 * SupplierSyncController uses for deliveries pushed by suppliers.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentDeliveryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentDeliveryService extends IBaseService<RentDeliveryEntity> {

    /** 保存供方推送的发货单；同一供方发货单（sourceId）再次推送时更新原单，验收状态不变 */
    RentDeliveryEntity saveSupplierDelivery(RentDeliveryEntity entity);
}
