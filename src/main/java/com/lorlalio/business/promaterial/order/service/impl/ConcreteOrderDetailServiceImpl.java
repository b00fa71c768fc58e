/*
 * Provides the Spring service bean concreteOrderDetailService for ConcreteOrderDetailEntity,
 * inheriting all behaviour from BaseServiceImpl typed with ConcreteOrderDetailMapper and the
 * entity.
 */
package com.lorlalio.business.promaterial.order.service.impl;

import com.lorlalio.business.promaterial.order.bean.ConcreteOrderDetailEntity;
import com.lorlalio.business.promaterial.order.mapper.ConcreteOrderDetailMapper;
import com.lorlalio.business.promaterial.order.service.IConcreteOrderDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("concreteOrderDetailService")
public class ConcreteOrderDetailServiceImpl extends BaseServiceImpl<ConcreteOrderDetailMapper, ConcreteOrderDetailEntity> implements IConcreteOrderDetailService {

}
