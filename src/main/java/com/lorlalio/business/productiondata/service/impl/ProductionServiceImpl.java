/*
 * Serves ProductionEntity data with all behavior inherited from BaseServiceImpl, bound to
 * ProductionMapper. This class adds no members of its own.
 */
package com.lorlalio.business.productiondata.service.impl;

import com.lorlalio.business.productiondata.bean.ProductionEntity;
import com.lorlalio.business.productiondata.mapper.ProductionMapper;
import com.lorlalio.business.productiondata.service.IProductionService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Named productionService so it stays apart from the production hook bean.
 */
@Service("productionService")
public class ProductionServiceImpl extends BaseServiceImpl<ProductionMapper, ProductionEntity> implements IProductionService {
}
