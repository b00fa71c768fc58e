/*
 * Service contract for OutStoreDetailEntity that combines the inherited base service operations
 * with queryRepeatList.
 */
package com.lorlalio.business.proequipmentcorpout.outStore.service;

import com.lorlalio.business.proequipmentcorpout.outStore.bean.OutStoreDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IOutStoreDetailService extends IBaseService<OutStoreDetailEntity> {
    /**
     * In the implementation shown, the second argument is passed to the mapper as deliverId.
     */
    List<OutStoreDetailEntity> queryRepeatList(List<Long> storeEquipIds, Long id);
}
