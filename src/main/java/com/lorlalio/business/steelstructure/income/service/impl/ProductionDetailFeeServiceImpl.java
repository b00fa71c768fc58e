/*
 * CRUD service for ProductionDetailFeeEntity over ProductionDetailFeeMapper, registered as
 * "productionDetailFeeService". It adds no members, so every operation it offers comes from
 * BaseServiceImpl and its mapper.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.bean.ProductionDetailFeeEntity;
import com.lorlalio.business.steelstructure.income.mapper.ProductionDetailFeeMapper;
import com.lorlalio.business.steelstructure.income.service.IProductionDetailFeeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("productionDetailFeeService")
public class ProductionDetailFeeServiceImpl extends BaseServiceImpl<ProductionDetailFeeMapper, ProductionDetailFeeEntity> implements IProductionDetailFeeService {


}
