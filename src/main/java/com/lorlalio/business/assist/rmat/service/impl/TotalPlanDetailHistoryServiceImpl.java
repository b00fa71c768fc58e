/*
 * Spring bean "totalPlanDetailHistoryService" with an empty body; all its behavior is inherited
 * from BaseServiceImpl over TotalPlanDetailHistoryMapper and TotalPlanDetailHistoryEntity.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.TotalPlanDetailHistoryEntity;
import com.lorlalio.business.assist.rmat.mapper.TotalPlanDetailHistoryMapper;
import com.lorlalio.business.assist.rmat.service.ITotalPlanDetailHistoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("totalPlanDetailHistoryService")
public class TotalPlanDetailHistoryServiceImpl extends BaseServiceImpl<TotalPlanDetailHistoryMapper, TotalPlanDetailHistoryEntity> implements ITotalPlanDetailHistoryService {
}
