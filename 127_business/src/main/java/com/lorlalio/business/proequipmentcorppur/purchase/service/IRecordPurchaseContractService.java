/*
 * Service contract for RecordPurchaseContractEntity that adds one detail lookup to IBaseService.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.RecordPurchaseContractEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.vo.PurchaseContractVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRecordPurchaseContractService extends IBaseService<RecordPurchaseContractEntity> {

    /**
     * The parameter is named recordId, and the result is the same PurchaseContractVO type that
     * IPurchaseContractService.queryDetail returns.
     */
    PurchaseContractVO queryDetail(Long recordId);
}
