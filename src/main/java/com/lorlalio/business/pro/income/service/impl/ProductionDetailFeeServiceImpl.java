/*
 * Spring service for production detail fee records; all behaviour is inherited from
 * BaseServiceImpl, typed by its mapper and entity.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.ProductionDetailFeeEntity;
import com.lorlalio.business.pro.income.mapper.ProductionDetailFeeMapper;
import com.lorlalio.business.pro.income.service.IProductionDetailFeeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Bean name must stay distinct from "productionDetailFee", the approval-hook bean.
 */
@Service("productionDetailFeeService")
public class ProductionDetailFeeServiceImpl extends BaseServiceImpl<ProductionDetailFeeMapper, ProductionDetailFeeEntity> implements IProductionDetailFeeService {
}
