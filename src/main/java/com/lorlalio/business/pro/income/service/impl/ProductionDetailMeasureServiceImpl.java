/*
 * Spring service for production detail measure records; all behaviour is inherited from
 * BaseServiceImpl, typed by its mapper and entity.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.ProductionDetailMeasureEntity;
import com.lorlalio.business.pro.income.mapper.ProductionDetailMeasureMapper;
import com.lorlalio.business.pro.income.service.IProductionDetailMeasureService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Bean name must stay distinct from "productionDetailMeasure", the approval-hook bean.
 */
@Service("productionDetailMeasureService")
public class ProductionDetailMeasureServiceImpl extends BaseServiceImpl<ProductionDetailMeasureMapper, ProductionDetailMeasureEntity> implements IProductionDetailMeasureService {
}
