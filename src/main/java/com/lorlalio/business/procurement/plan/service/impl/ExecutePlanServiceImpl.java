package com.lorlalio.business.procurement.plan.service.impl;

import com.lorlalio.business.procurement.plan.bean.ExecutePlanEntity;
import com.lorlalio.business.procurement.plan.mapper.ExecutePlanMapper;
import com.lorlalio.business.procurement.plan.service.IExecutePlanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 实体服务实现类
 * </p>
 *
 */
@Service("executePlanService")
public class ExecutePlanServiceImpl extends BaseServiceImpl<ExecutePlanMapper, ExecutePlanEntity> implements IExecutePlanService {

}
