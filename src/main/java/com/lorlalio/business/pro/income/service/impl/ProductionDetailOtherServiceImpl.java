/*
 * Spring service for production detail other records; all behaviour is inherited from
 * BaseServiceImpl, typed by its mapper and entity.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.ProductionDetailOtherEntity;
import com.lorlalio.business.pro.income.mapper.ProductionDetailOtherMapper;
import com.lorlalio.business.pro.income.service.IProductionDetailOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Bean name must stay distinct from "productionDetailOther", the approval-hook bean.
 */
@Service("productionDetailOtherService")
public class ProductionDetailOtherServiceImpl extends BaseServiceImpl<ProductionDetailOtherMapper, ProductionDetailOtherEntity> implements IProductionDetailOtherService {
}
