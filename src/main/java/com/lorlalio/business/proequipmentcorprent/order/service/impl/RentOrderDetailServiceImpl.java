package com.lorlalio.business.proequipmentcorprent.order.service.impl;

import com.lorlalio.business.proequipmentcorprent.order.bean.RentOrderDetailEntity;
import com.lorlalio.business.proequipmentcorprent.order.mapper.RentOrderDetailMapper;
import com.lorlalio.business.proequipmentcorprent.order.service.IRentOrderDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 企业租赁订单明细接口实现类
 *
 */
@Service("rentOrderDetailService")
public class RentOrderDetailServiceImpl extends BaseServiceImpl<RentOrderDetailMapper, RentOrderDetailEntity> implements IRentOrderDetailService {

}
