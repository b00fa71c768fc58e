package com.lorlalio.business.supbusiness.assistrmat.service.impl;

import com.lorlalio.business.supbusiness.assistrmat.bean.DeliveryDetailEntity;
import com.lorlalio.business.supbusiness.assistrmat.mapper.DeliveryDetailMapper;
import com.lorlalio.business.supbusiness.assistrmat.service.IDeliveryDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
* @Description 辅料中心发货单明细
*/
@Service("assistrmatDeliveryDetailService")
public class DeliveryDetailServiceImpl extends BaseServiceImpl<DeliveryDetailMapper, DeliveryDetailEntity> implements IDeliveryDetailService {
}
