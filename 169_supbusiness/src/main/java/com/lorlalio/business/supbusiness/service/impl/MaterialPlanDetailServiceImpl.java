package com.lorlalio.business.supbusiness.service.impl;

import com.lorlalio.business.supbusiness.bean.MaterialPlanDetailEntity;
import com.lorlalio.business.supbusiness.mapper.MaterialPlanDetailMapper;
import com.lorlalio.business.supbusiness.service.IMaterialPlanDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 材料计划明细表 服务实现类
 * </p>
 *
 */
@Service("materialPlanDetailService")
public class MaterialPlanDetailServiceImpl extends BaseServiceImpl<MaterialPlanDetailMapper, MaterialPlanDetailEntity> implements IMaterialPlanDetailService {

}
