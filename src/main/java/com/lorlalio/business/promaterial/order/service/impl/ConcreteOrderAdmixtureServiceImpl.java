/*
 * Provides the Spring service bean concreteOrderAdmixtureService for ConcreteOrderAdmixtureEntity;
 * all of its behaviour comes from BaseServiceImpl, parameterized with ConcreteOrderAdmixtureMapper
 * and the entity type.
 */
package com.lorlalio.business.promaterial.order.service.impl;

import com.lorlalio.business.promaterial.order.bean.ConcreteOrderAdmixtureEntity;
import com.lorlalio.business.promaterial.order.mapper.ConcreteOrderAdmixtureMapper;
import com.lorlalio.business.promaterial.order.service.IConcreteOrderAdmixtureService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("concreteOrderAdmixtureService")
public class ConcreteOrderAdmixtureServiceImpl extends BaseServiceImpl<ConcreteOrderAdmixtureMapper, ConcreteOrderAdmixtureEntity> implements IConcreteOrderAdmixtureService {

}
