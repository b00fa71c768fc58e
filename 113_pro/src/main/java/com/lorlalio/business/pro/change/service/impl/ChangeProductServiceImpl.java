/*
 * Registers the Spring bean named changeProductService, binding ChangeProductMapper and
 * ChangeProductEntity as BaseServiceImpl's type parameters; the class body is empty, so its
 * behaviour comes from that base class.
 */
package com.lorlalio.business.pro.change.service.impl;

import com.lorlalio.business.pro.change.bean.ChangeProductEntity;
import com.lorlalio.business.pro.change.mapper.ChangeProductMapper;
import com.lorlalio.business.pro.change.service.IChangeProductService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changeProductService")
public class ChangeProductServiceImpl extends BaseServiceImpl<ChangeProductMapper, ChangeProductEntity> implements IChangeProductService {

}
