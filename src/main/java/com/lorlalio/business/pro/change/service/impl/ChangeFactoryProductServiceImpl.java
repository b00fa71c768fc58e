/*
 * Registers the Spring bean named changeFactoryProductService, binding ChangeFactoryProductMapper
 * and ChangeFactoryProductEntity as BaseServiceImpl's type parameters; the class body is empty, so
 * its behaviour comes from that base class.
 */
package com.lorlalio.business.pro.change.service.impl;

import com.lorlalio.business.pro.change.bean.ChangeFactoryProductEntity;
import com.lorlalio.business.pro.change.mapper.ChangeFactoryProductMapper;
import com.lorlalio.business.pro.change.service.IChangeFactoryProductService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changeFactoryProductService")
public class ChangeFactoryProductServiceImpl extends BaseServiceImpl<ChangeFactoryProductMapper, ChangeFactoryProductEntity> implements IChangeFactoryProductService {

}
