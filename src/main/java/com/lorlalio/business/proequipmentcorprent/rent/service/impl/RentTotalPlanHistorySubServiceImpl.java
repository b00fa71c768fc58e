/*
 * Exposes the base service operations for total plan history sub entities through
 * IRentTotalPlanHistorySubService. BaseServiceImpl backs them with RentTotalPlanHistorySubMapper,
 * and the class adds no members of its own.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentTotalPlanHistorySubEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentTotalPlanHistorySubMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentTotalPlanHistorySubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * This bean name, rentTotalPlanHistorySubService, differs from rentTotalPlanHistorySub, which is
 * used by the workflow hooks.
 */
@Service("rentTotalPlanHistorySubService")
public class RentTotalPlanHistorySubServiceImpl extends BaseServiceImpl<RentTotalPlanHistorySubMapper, RentTotalPlanHistorySubEntity> implements IRentTotalPlanHistorySubService {
}
