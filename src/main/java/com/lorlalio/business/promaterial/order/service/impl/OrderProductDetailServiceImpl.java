/*
 * Spring service for order product detail entities. It declares no members, so all of its behavior
 * comes from BaseServiceImpl, which is parameterized with OrderProductDetailMapper and the entity
 * type.
 */
package com.lorlalio.business.promaterial.order.service.impl;

import com.lorlalio.business.promaterial.order.bean.OrderProductDetailEntity;
import com.lorlalio.business.promaterial.order.mapper.OrderProductDetailMapper;
import com.lorlalio.business.promaterial.order.service.IOrderProductDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("orderProductDetailService")
public class OrderProductDetailServiceImpl extends BaseServiceImpl<OrderProductDetailMapper, OrderProductDetailEntity> implements IOrderProductDetailService {
}
