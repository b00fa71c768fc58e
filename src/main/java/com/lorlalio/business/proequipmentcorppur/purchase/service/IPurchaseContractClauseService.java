/*
 * Service contract for PurchaseContractClauseEntity that extends IBaseService with a single bulk
 * operation taking Long ids.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseContractClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IPurchaseContractClauseService extends IBaseService<PurchaseContractClauseEntity> {

    void deleteByIds(List<Long> ids);
}
