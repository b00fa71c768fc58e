/*
 * CRUD service for ProductionDetailMeasureEntity over ProductionDetailMeasureMapper, registered as
 * "productionDetailMeasureService". It declares no members, so every operation it offers is
 * inherited from BaseServiceImpl.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.bean.ProductionDetailMeasureEntity;
import com.lorlalio.business.steelstructure.income.mapper.ProductionDetailMeasureMapper;
import com.lorlalio.business.steelstructure.income.service.IProductionDetailMeasureService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("productionDetailMeasureService")
public class ProductionDetailMeasureServiceImpl extends BaseServiceImpl<ProductionDetailMeasureMapper, ProductionDetailMeasureEntity> implements IProductionDetailMeasureService {


}
