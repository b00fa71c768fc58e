/*
 * Gives equipment total plan history rows a Spring service, with the mapper-backed reads and
 * writes inherited from BaseServiceImpl. The total plan service's change comparison uses it,
 * fetching the history row for a change id with getOne and then reloading it by id with
 * selectById.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentTotalPlanHistoryEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentTotalPlanHistoryMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentTotalPlanHistoryService;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentTotalPlanHistoryVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import org.springframework.stereotype.Service;

/**
 * The service of RentTotalPlanHistoryEntity. Members that nothing in this program calls are not rebuilt and
 * refuse with UnsupportedOperationException.
 */
@Service("rentTotalPlanHistoryService")
public class RentTotalPlanHistoryServiceImpl extends BaseServiceImpl<RentTotalPlanHistoryMapper, RentTotalPlanHistoryEntity> implements IRentTotalPlanHistoryService {

    /**
     * The total plan service gets a change's history through the inherited getOne on changeId, not
     * through this method.
     */
    @Override
    public RentTotalPlanHistoryVO queryDetailByChangeId(Long id) {
        throw new UnsupportedOperationException("IRentTotalPlanHistoryService.queryDetailByChangeId");
    }
}
