package com.lorlalio.business.market.service.impl;

import com.lorlalio.business.market.bean.PlanIndexEntity;
import com.lorlalio.business.market.mapper.PlanIndexMapper;
import com.lorlalio.business.market.service.IPlanIndexService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName PlanIndexServiceImpl
 * @Description 营销计划主表Service实现类
 */
@Service("planIndexService")
public class PlanIndexServiceImpl extends BaseServiceImpl<PlanIndexMapper, PlanIndexEntity> implements IPlanIndexService {


}
