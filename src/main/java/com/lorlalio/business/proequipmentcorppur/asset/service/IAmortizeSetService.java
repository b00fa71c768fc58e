package com.lorlalio.business.proequipmentcorppur.asset.service;

import com.lorlalio.business.proequipmentcorppur.asset.bean.AmortizeSetEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;
import java.util.Map;

public interface IAmortizeSetService extends IBaseService<AmortizeSetEntity> {

    /**
     * The amortization setting of each piece of equipment: the org's setting of its equipment type.
     * equipmentTypes maps an equipment id to its type id; one with no setting is left out.
     */
    Map<Long, AmortizeSetEntity> getSet(Map<Long, Long> equipmentTypes, Long orgId);
}
