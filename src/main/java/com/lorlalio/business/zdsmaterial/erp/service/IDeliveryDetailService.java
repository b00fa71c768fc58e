package com.lorlalio.business.zdsmaterial.erp.service;

import com.lorlalio.business.zdsmaterial.accept.bean.AcceptEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.DeliveryDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IDeliveryDetailService extends IBaseService<DeliveryDetailEntity> {
    /**
     * This method and returnAlreadyNum both take the whole AcceptEntity plus a boolean flag. Only
     * returnAlreadyNum reports a result.
     */
    void updateDeliveryResNum(AcceptEntity accept, boolean b);

    boolean returnAlreadyNum(AcceptEntity accept, boolean b);

    void checkAcceptStatus(Long deliveryId);

    List<DeliveryDetailEntity> getAllByDeliveryId(Long id);

    void deleteByDeliveryId(Long id);
}
