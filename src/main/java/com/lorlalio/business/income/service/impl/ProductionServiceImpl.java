/*
 * Spring bean productionService that serves production entries through ProductionMapper with only
 * the inherited base operations.
 */
package com.lorlalio.business.income.service.impl;

import com.lorlalio.business.income.bean.ProductionEntity;
import com.lorlalio.business.income.mapper.ProductionMapper;
import com.lorlalio.business.income.service.IProductionService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("productionService")
public class ProductionServiceImpl extends BaseServiceImpl<ProductionMapper, ProductionEntity> implements IProductionService {
}
