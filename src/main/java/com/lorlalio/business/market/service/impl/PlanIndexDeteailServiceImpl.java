package com.lorlalio.business.market.service.impl;

import com.lorlalio.business.market.bean.PlanIndexDeteailEntity;
import com.lorlalio.business.market.mapper.PlanIndexDeteailMapper;
import com.lorlalio.business.market.service.IPlanIndexDeteailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName PlanIndexDeteailServiceImpl
 * @Description 营销计划指标分解明细Service实现类
 */
@Service("planIndexDeteailService")
public class PlanIndexDeteailServiceImpl extends BaseServiceImpl<PlanIndexDeteailMapper, PlanIndexDeteailEntity> implements IPlanIndexDeteailService {


}
