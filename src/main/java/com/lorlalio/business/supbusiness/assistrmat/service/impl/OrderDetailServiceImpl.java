/*
 * Registers a Spring service whose behaviour comes entirely from BaseServiceImpl, typed to
 * OrderDetailMapper and OrderDetailEntity; the class adds no members of its own.
 */
package com.lorlalio.business.supbusiness.assistrmat.service.impl;

import com.lorlalio.business.supbusiness.assistrmat.bean.OrderDetailEntity;
import com.lorlalio.business.supbusiness.assistrmat.mapper.OrderDetailMapper;
import com.lorlalio.business.supbusiness.assistrmat.service.IOrderDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The explicit bean name replaces Spring's default one, so any injection or lookup by name must
 * use this exact string.
 */
@Service("assistrmatOrderDetailService")
public class OrderDetailServiceImpl extends BaseServiceImpl<OrderDetailMapper, OrderDetailEntity> implements IOrderDetailService {
}
