/*
 * Order detail persistence service with no logic of its own; all reads and writes come from the
 * inherited base service over the order detail mapper.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.OrderDetailEntity;
import com.lorlalio.business.assist.rmat.mapper.OrderDetailMapper;
import com.lorlalio.business.assist.rmat.service.IOrderDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("orderDetailService")
public class OrderDetailServiceImpl extends BaseServiceImpl<OrderDetailMapper, OrderDetailEntity>  implements IOrderDetailService {



}
