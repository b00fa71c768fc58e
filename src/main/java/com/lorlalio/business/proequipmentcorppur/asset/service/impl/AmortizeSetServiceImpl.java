/*
 * Maps each equipment id to the amortization setting of its equipment type within one org. getSet
 * runs a single query for the org and all the types in the input map, indexes the rows by type,
 * and then looks up each equipment id's type. For example, with {10→3, 11→3, 12→4} and rows only
 * for type 3, the answer is {10→set of 3, 11→set of 3}.
 */
package com.lorlalio.business.proequipmentcorppur.asset.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.proequipmentcorppur.asset.bean.AmortizeSetEntity;
import com.lorlalio.business.proequipmentcorppur.asset.mapper.AmortizeSetMapper;
import com.lorlalio.business.proequipmentcorppur.asset.service.IAmortizeSetService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

@Service("amortizeSetService")
public class AmortizeSetServiceImpl extends BaseServiceImpl<AmortizeSetMapper, AmortizeSetEntity> implements IAmortizeSetService {

    @Override
    public Map<Long, AmortizeSetEntity> getSet(Map<Long, Long> equipmentTypes, Long orgId) {
        Map<Long, AmortizeSetEntity> result = new HashMap<>();
        if (equipmentTypes.isEmpty()) {
            return result;
        }
        // If the org has several rows for one type, the first row returned is kept, so toMap never
        // throws on a duplicate key.
        Map<Long, AmortizeSetEntity> byType = list(new QueryWrapper<AmortizeSetEntity>().eq("org_id", orgId)
                .in("equipment_type_id", equipmentTypes.values())).stream()
                .collect(Collectors.toMap(AmortizeSetEntity::getEquipmentTypeId, set -> set, (first, second) -> first));
        // Equipment whose type has no setting is left out of the result, not mapped to null.
        equipmentTypes.forEach((equipmentId, typeId) -> {
            AmortizeSetEntity set = byType.get(typeId);
            if (set != null) {
                result.put(equipmentId, set);
            }
        });
        return result;
    }
}
