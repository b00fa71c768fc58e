package com.lorlalio.business.supbusiness.service.impl;

import com.lorlalio.business.supbusiness.bean.DeliveryrecorddetailEntity;
import com.lorlalio.business.supbusiness.mapper.DeliveryrecorddetailMapper;
import com.lorlalio.business.supbusiness.service.IDeliveryrecorddetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 送货记录单明细表 服务实现类
 * </p>
 *
 */
@Service("deliveryrecorddetailService")
public class DeliveryrecorddetailServiceImpl extends BaseServiceImpl<DeliveryrecorddetailMapper, DeliveryrecorddetailEntity> implements IDeliveryrecorddetailService {

}
