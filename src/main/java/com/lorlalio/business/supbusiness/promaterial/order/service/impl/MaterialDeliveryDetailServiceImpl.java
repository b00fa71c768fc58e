package com.lorlalio.business.supbusiness.promaterial.order.service.impl;

import com.lorlalio.business.supbusiness.promaterial.order.bean.MaterialDeliveryDetailEntity;
import com.lorlalio.business.supbusiness.promaterial.order.mapper.MaterialDeliveryDetailMapper;
import com.lorlalio.business.supbusiness.promaterial.order.service.IMaterialDeliveryDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 *  服务实现类
 *
 */
@Service("materialDeliveryDetailService")
public class MaterialDeliveryDetailServiceImpl extends BaseServiceImpl<MaterialDeliveryDetailMapper, MaterialDeliveryDetailEntity> implements IMaterialDeliveryDetailService {

}
