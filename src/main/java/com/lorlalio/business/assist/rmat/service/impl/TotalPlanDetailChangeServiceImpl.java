/*
 * Spring bean "totalPlanDetailChangeService" with an empty body; all its behavior is inherited
 * from BaseServiceImpl over TotalPlanDetailChangeMapper and TotalPlanDetailChangeEntity.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.TotalPlanDetailChangeEntity;
import com.lorlalio.business.assist.rmat.mapper.TotalPlanDetailChangeMapper;
import com.lorlalio.business.assist.rmat.service.ITotalPlanDetailChangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("totalPlanDetailChangeService")
public class TotalPlanDetailChangeServiceImpl extends BaseServiceImpl<TotalPlanDetailChangeMapper, TotalPlanDetailChangeEntity> implements ITotalPlanDetailChangeService {
}
