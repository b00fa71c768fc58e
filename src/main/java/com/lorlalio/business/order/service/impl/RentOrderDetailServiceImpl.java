/*
 * Rent order detail service bound to RentOrderDetailMapper and registered as the Spring bean
 * "rentOrderDetailService", taking all its behaviour from BaseServiceImpl.
 */
package com.lorlalio.business.order.service.impl;

import com.lorlalio.business.order.bean.RentOrderDetailEntity;
import com.lorlalio.business.order.mapper.RentOrderDetailMapper;
import com.lorlalio.business.order.service.IRentOrderDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentOrderDetailService")
public class RentOrderDetailServiceImpl extends BaseServiceImpl<RentOrderDetailMapper, RentOrderDetailEntity> implements IRentOrderDetailService {}
