package com.lorlalio.business.assist.material.service.impl;

import com.lorlalio.business.assist.material.bean.MaterialOrderDetailEntity;
import com.lorlalio.business.assist.material.mapper.MaterialOrderDetailMapper;
import com.lorlalio.business.assist.material.service.IMaterialOrderDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
* 周转材料采购-采购订单子表
*/
@Service("materialOrderDetailService")
public class MaterialOrderDetailServiceImpl extends BaseServiceImpl<MaterialOrderDetailMapper, MaterialOrderDetailEntity> implements IMaterialOrderDetailService {
}
