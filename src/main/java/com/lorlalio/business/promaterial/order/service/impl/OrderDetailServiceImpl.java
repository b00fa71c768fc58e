/*
 * Registers the Spring bean orderDetailService for order rows; everything it does, from loading to
 * saving OrderDetailEntity records through OrderDetailMapper, is inherited from BaseServiceImpl,
 * with nothing added here.
 */
package com.lorlalio.business.promaterial.order.service.impl;

import com.lorlalio.business.promaterial.order.bean.OrderDetailEntity;
import com.lorlalio.business.promaterial.order.mapper.OrderDetailMapper;
import com.lorlalio.business.promaterial.order.service.IOrderDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("orderDetailService")
public class OrderDetailServiceImpl extends BaseServiceImpl<OrderDetailMapper, OrderDetailEntity> implements IOrderDetailService {
}
