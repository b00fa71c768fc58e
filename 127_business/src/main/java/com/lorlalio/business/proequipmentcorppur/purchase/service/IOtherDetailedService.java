/*
 * Service contract for other-cost detail entities, extending the shared base service with a batch
 * delete that takes a list of ids.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.OtherDetailedEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 物资采购-其他费用明细清单
 */
public interface IOtherDetailedService extends IBaseService<OtherDetailedEntity> {

    void deleteByIds(List<Long> ids);
}
