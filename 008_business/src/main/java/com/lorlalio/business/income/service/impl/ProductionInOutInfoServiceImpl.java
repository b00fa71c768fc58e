/*
 * Spring service bean that adds no members of its own; everything it offers is inherited from
 * BaseServiceImpl, bound to ProductionInOutInfoMapper and ProductionInOutInfoEntity.
 */
package com.lorlalio.business.income.service.impl;

import com.lorlalio.business.income.bean.ProductionInOutInfoEntity;
import com.lorlalio.business.income.mapper.ProductionInOutInfoMapper;
import com.lorlalio.business.income.service.IProductionInOutInfoService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("productionInOutInfoService")
public class ProductionInOutInfoServiceImpl extends BaseServiceImpl<ProductionInOutInfoMapper, ProductionInOutInfoEntity> implements IProductionInOutInfoService {
}
