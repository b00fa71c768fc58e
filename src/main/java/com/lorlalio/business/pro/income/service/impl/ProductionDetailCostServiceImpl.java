/*
 * Spring service for production detail cost records; all behaviour is inherited from
 * BaseServiceImpl, typed by its mapper and entity.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.ProductionDetailCostEntity;
import com.lorlalio.business.pro.income.mapper.ProductionDetailCostMapper;
import com.lorlalio.business.pro.income.service.IProductionDetailCostService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Bean name must stay distinct from "productionDetailCost", the approval-hook bean.
 */
@Service("productionDetailCostService")
public class ProductionDetailCostServiceImpl extends BaseServiceImpl<ProductionDetailCostMapper, ProductionDetailCostEntity> implements IProductionDetailCostService {
}
