package com.lorlalio.business.archives.service.impl;

import com.lorlalio.business.archives.bean.ProductionEntity;
import com.lorlalio.business.archives.mapper.ProductionMapper;
import com.lorlalio.business.archives.service.IProductionService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 厂站档案表 服务实现类
 * </p>
 *
 */
@Service("productionService")
public class ProductionServiceImpl extends BaseServiceImpl<ProductionMapper, ProductionEntity> implements IProductionService {

}
