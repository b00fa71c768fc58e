/*
 * Spring bean "totalPlanDetailService" with an empty body; everything it does is inherited from
 * BaseServiceImpl over TotalPlanDetailMapper and TotalPlanDetailEntity.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.TotalPlanDetailEntity;
import com.lorlalio.business.assist.rmat.mapper.TotalPlanDetailMapper;
import com.lorlalio.business.assist.rmat.service.ITotalPlanDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("totalPlanDetailService")
public class TotalPlanDetailServiceImpl extends BaseServiceImpl<TotalPlanDetailMapper, TotalPlanDetailEntity> implements ITotalPlanDetailService {
}
