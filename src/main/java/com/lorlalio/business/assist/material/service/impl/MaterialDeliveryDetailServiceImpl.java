package com.lorlalio.business.assist.material.service.impl;

import com.lorlalio.business.assist.material.bean.MaterialDeliveryDetailEntity;
import com.lorlalio.business.assist.material.mapper.MaterialDeliveryDetailMapper;
import com.lorlalio.business.assist.material.service.IMaterialDeliveryDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
* 周转材料采购-发货管理
*/
@Service("materialDeliveryDetailService")
public class MaterialDeliveryDetailServiceImpl extends BaseServiceImpl<MaterialDeliveryDetailMapper, MaterialDeliveryDetailEntity> implements IMaterialDeliveryDetailService {
}
