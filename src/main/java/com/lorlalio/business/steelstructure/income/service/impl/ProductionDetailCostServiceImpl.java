/*
 * CRUD service for ProductionDetailCostEntity over ProductionDetailCostMapper, registered as
 * "productionDetailCostService". It declares no members, so every operation it offers is inherited
 * from BaseServiceImpl.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.bean.ProductionDetailCostEntity;
import com.lorlalio.business.steelstructure.income.mapper.ProductionDetailCostMapper;
import com.lorlalio.business.steelstructure.income.service.IProductionDetailCostService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("productionDetailCostService")
public class ProductionDetailCostServiceImpl extends BaseServiceImpl<ProductionDetailCostMapper, ProductionDetailCostEntity> implements IProductionDetailCostService {


}
