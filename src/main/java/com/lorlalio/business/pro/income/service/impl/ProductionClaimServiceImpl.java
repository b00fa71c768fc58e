package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.ProductionClaimEntity;
import com.lorlalio.business.pro.income.mapper.ProductionClaimMapper;
import com.lorlalio.business.pro.income.service.IProductionClaimService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName ProductionClaimServiceImpl
 */
@Service("productionClaimService")
public class ProductionClaimServiceImpl extends BaseServiceImpl<ProductionClaimMapper, ProductionClaimEntity> implements IProductionClaimService {
}
