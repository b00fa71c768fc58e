package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.ProductionPlanEntity;
import com.lorlalio.business.pro.income.mapper.ProductionPlanMapper;
import com.lorlalio.business.pro.income.service.IProductionPlanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName ProductionPlanServiceImpl
 */
@Service("productionPlanService")
public class ProductionPlanServiceImpl extends BaseServiceImpl<ProductionPlanMapper, ProductionPlanEntity> implements IProductionPlanService {
}
