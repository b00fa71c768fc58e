package com.lorlalio.business.earlier.service.impl;

import com.lorlalio.business.earlier.bean.EarlierWorkPlanDetailEntity;
import com.lorlalio.business.earlier.mapper.EarlierWorkPlanDetailMapper;
import com.lorlalio.business.earlier.service.IEarlierWorkPlanDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 详细进度计划 服务实现类
 * </p>
 *
 */
@Service("earlierWorkPlanDetailService")
public class EarlierWorkPlanDetailServiceImpl extends BaseServiceImpl<EarlierWorkPlanDetailMapper, EarlierWorkPlanDetailEntity> implements IEarlierWorkPlanDetailService {

}
