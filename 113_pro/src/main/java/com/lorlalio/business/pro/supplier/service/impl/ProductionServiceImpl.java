/*
 * Implements IProductionService entirely through BaseServiceImpl, with ProductionMapper as the
 * mapper type parameter that persistence calls go through.
 */
package com.lorlalio.business.pro.supplier.service.impl;

import com.lorlalio.business.pro.supplier.bean.ProductionEntity;
import com.lorlalio.business.pro.supplier.mapper.ProductionMapper;
import com.lorlalio.business.pro.supplier.service.IProductionService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as the Spring bean productionService, the name that any by-name lookup must use.
 */
@Service("productionService")
public class ProductionServiceImpl extends BaseServiceImpl<ProductionMapper, ProductionEntity> implements IProductionService {

}
