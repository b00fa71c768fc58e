/*
 * Spring service for production detail sub records; all behaviour is inherited from
 * BaseServiceImpl, typed by its mapper and entity.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.ProductionDetailSubEntity;
import com.lorlalio.business.pro.income.mapper.ProductionDetailSubMapper;
import com.lorlalio.business.pro.income.service.IProductionDetailSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Bean name must stay distinct from "productionDetailSub", the approval-hook bean.
 */
@Service("productionDetailSubService")
public class ProductionDetailSubServiceImpl extends BaseServiceImpl<ProductionDetailSubMapper, ProductionDetailSubEntity> implements IProductionDetailSubService {
}
