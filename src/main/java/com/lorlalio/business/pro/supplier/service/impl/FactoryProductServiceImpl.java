/*
 * Implements IFactoryProductService by inheriting all its behaviour from BaseServiceImpl, with
 * FactoryProductMapper as the mapper type parameter through which entity reads and writes go.
 */
package com.lorlalio.business.pro.supplier.service.impl;

import com.lorlalio.business.pro.supplier.bean.FactoryProductEntity;
import com.lorlalio.business.pro.supplier.mapper.FactoryProductMapper;
import com.lorlalio.business.pro.supplier.service.IFactoryProductService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as the Spring bean factoryProductService, the name any by-name injection has to use.
 */
@Service("factoryProductService")
public class FactoryProductServiceImpl extends BaseServiceImpl<FactoryProductMapper, FactoryProductEntity> implements IFactoryProductService {

}
