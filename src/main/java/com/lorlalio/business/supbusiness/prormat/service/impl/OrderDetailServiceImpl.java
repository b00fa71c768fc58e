/*
 * Registers a Spring service for order details whose entire behavior is inherited from
 * BaseServiceImpl, bound to OrderDetailMapper and OrderDetailEntity.
 */
package com.lorlalio.business.supbusiness.prormat.service.impl;

import com.lorlalio.business.supbusiness.prormat.bean.OrderDetailEntity;
import com.lorlalio.business.supbusiness.prormat.mapper.OrderDetailMapper;
import com.lorlalio.business.supbusiness.prormat.service.IOrderDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The explicit bean name "orderDetailService" is what by-name lookups must use; the class adds no
 * members.
 */
@Service("orderDetailService")
public class OrderDetailServiceImpl extends BaseServiceImpl<OrderDetailMapper, OrderDetailEntity> implements IOrderDetailService {
}
