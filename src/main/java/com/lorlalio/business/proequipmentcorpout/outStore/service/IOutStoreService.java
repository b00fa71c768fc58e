/*
 * Service contract for OutStoreEntity that adds a time check on an OutStoreVO and a signing update
 * driven by a string-to-string parameter map.
 */
package com.lorlalio.business.proequipmentcorpout.outStore.service;

import com.lorlalio.business.proequipmentcorpout.outStore.bean.OutStoreEntity;
import com.lorlalio.business.proequipmentcorpout.outStore.vo.OutStoreVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Map;

public interface IOutStoreService extends IBaseService<OutStoreEntity> {
    void validateTime(OutStoreVO vo);

    String updateBillSupSignSync(Map<String, String> paramAll);
}
