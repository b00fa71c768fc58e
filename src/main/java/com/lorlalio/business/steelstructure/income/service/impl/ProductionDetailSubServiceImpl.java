package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.bean.ProductionDetailSubEntity;
import com.lorlalio.business.steelstructure.income.mapper.ProductionDetailSubMapper;
import com.lorlalio.business.steelstructure.income.service.IProductionDetailSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 产值列表-费用类-核算中列分包费用实体服务实现类
 *
 */
@Service("productionDetailSubService")
public class ProductionDetailSubServiceImpl extends BaseServiceImpl<ProductionDetailSubMapper, ProductionDetailSubEntity> implements IProductionDetailSubService {
}
