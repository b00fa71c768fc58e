/*
 * Provides the allot order detail service with no code of its own, so every operation comes from
 * BaseServiceImpl.
 */
package com.lorlalio.business.zdsmaterial.cloudstore.order.service.impl;

import com.lorlalio.business.zdsmaterial.cloudstore.order.bean.AllotOrderDetailEntity;
import com.lorlalio.business.zdsmaterial.cloudstore.order.mapper.AllotOrderDetailMapper;
import com.lorlalio.business.zdsmaterial.cloudstore.order.service.IAllotOrderDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean is registered under the name allotOrderDetailService and is bound to
 * AllotOrderDetailMapper for its data access.
 */
@Service("allotOrderDetailService")
public class AllotOrderDetailServiceImpl extends BaseServiceImpl<AllotOrderDetailMapper, AllotOrderDetailEntity> implements IAllotOrderDetailService {
}
