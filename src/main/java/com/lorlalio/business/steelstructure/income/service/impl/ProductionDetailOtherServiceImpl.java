package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.bean.ProductionDetailOtherEntity;
import com.lorlalio.business.steelstructure.income.mapper.ProductionDetailOtherMapper;
import com.lorlalio.business.steelstructure.income.service.IProductionDetailOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 产值列表-费用类-核算中列其他直接费实体服务实现类
 *
 */
@Service("productionDetailOtherService")
public class ProductionDetailOtherServiceImpl extends BaseServiceImpl<ProductionDetailOtherMapper, ProductionDetailOtherEntity> implements IProductionDetailOtherService {
}
