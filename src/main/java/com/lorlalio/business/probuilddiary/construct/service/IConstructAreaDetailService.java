/*
 * Service contract for construct-area detail rows, adding one bulk bill-state update keyed by the
 * owning area on top of IBaseService.
 */
package com.lorlalio.business.probuilddiary.construct.service;

import com.lorlalio.business.probuilddiary.construct.bean.ConstructAreaDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IConstructAreaDetailService extends IBaseService<ConstructAreaDetailEntity> {

    void updateBillState(Long areaId, Integer billStateCode);
}
