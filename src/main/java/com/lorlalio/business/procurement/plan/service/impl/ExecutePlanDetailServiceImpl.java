package com.lorlalio.business.procurement.plan.service.impl;

import com.lorlalio.business.procurement.plan.bean.ExecutePlanDetailEntity;
import com.lorlalio.business.procurement.plan.mapper.ExecutePlanDetailMapper;
import com.lorlalio.business.procurement.plan.service.IExecutePlanDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 实体服务实现类
 * </p>
 *
 */
@Service("executePlanDetailService")
public class ExecutePlanDetailServiceImpl extends BaseServiceImpl<ExecutePlanDetailMapper, ExecutePlanDetailEntity> implements IExecutePlanDetailService {

}
