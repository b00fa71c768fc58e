package com.lorlalio.business.supbusiness.prormat.service.impl;

import com.lorlalio.business.supbusiness.prormat.bean.DeliveryDetailEntity;
import com.lorlalio.business.supbusiness.prormat.mapper.DeliveryDetailMapper;
import com.lorlalio.business.supbusiness.prormat.service.IDeliveryDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: DeliveryDetailServiceImpl
 * @Description: 周转材租赁退货明细服务类
 */
@Service("deliveryDetailService")
public class DeliveryDetailServiceImpl extends BaseServiceImpl<DeliveryDetailMapper, DeliveryDetailEntity> implements IDeliveryDetailService {

}
