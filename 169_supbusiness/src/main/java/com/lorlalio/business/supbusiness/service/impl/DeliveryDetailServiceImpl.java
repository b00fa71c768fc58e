package com.lorlalio.business.supbusiness.service.impl;

import com.lorlalio.business.supbusiness.bean.DeliveryDetailEntity;
import com.lorlalio.business.supbusiness.mapper.DeliveryDetailMapper;
import com.lorlalio.business.supbusiness.service.IDeliveryDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 送货单明细表 服务实现类
 * </p>
 *
 */
@Service("deliveryDetailService")
public class DeliveryDetailServiceImpl extends BaseServiceImpl<DeliveryDetailMapper, DeliveryDetailEntity> implements IDeliveryDetailService {

}
