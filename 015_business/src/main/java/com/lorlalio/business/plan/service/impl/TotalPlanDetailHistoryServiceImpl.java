/*
 * Spring service for total-plan detail history rows, registered as totalPlanDetailHistoryService;
 * it adds no code, so all its operations come from the generic base service over its mapper and
 * entity.
 */
package com.lorlalio.business.plan.service.impl;

import com.lorlalio.business.plan.bean.TotalPlanDetailHistoryEntity;
import com.lorlalio.business.plan.mapper.TotalPlanDetailHistoryMapper;
import com.lorlalio.business.plan.service.ITotalPlanDetailHistoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("totalPlanDetailHistoryService")
public class TotalPlanDetailHistoryServiceImpl extends BaseServiceImpl<TotalPlanDetailHistoryMapper, TotalPlanDetailHistoryEntity> implements ITotalPlanDetailHistoryService {

}
