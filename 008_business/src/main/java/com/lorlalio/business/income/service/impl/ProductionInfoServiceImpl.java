/*
 * Spring service bean with an empty body, so all its behaviour comes from BaseServiceImpl bound to
 * ProductionInfoMapper and ProductionInfoEntity, exposed through IProductionInfoService.
 */
package com.lorlalio.business.income.service.impl;

import com.lorlalio.business.income.bean.ProductionInfoEntity;
import com.lorlalio.business.income.mapper.ProductionInfoMapper;
import com.lorlalio.business.income.service.IProductionInfoService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("productionInfoService")
public class ProductionInfoServiceImpl extends BaseServiceImpl<ProductionInfoMapper, ProductionInfoEntity> implements IProductionInfoService {

}
