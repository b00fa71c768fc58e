package com.lorlalio.business.procurement.plan.service.impl;

import com.lorlalio.business.procurement.plan.bean.PlanAllicateDetailEntity;
import com.lorlalio.business.procurement.plan.mapper.PlanAllicateDetailMapper;
import com.lorlalio.business.procurement.plan.service.IPlanAllicateDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 实体服务实现类
 * </p>
 *
 */
@Service("planAllicateDetailService")
public class PlanAllicateDetailServiceImpl extends BaseServiceImpl<PlanAllicateDetailMapper, PlanAllicateDetailEntity> implements IPlanAllicateDetailService {

}
