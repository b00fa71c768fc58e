package com.lorlalio.business.earlier.service.impl;

import com.lorlalio.business.earlier.bean.EarlierWorkPlanEntity;
import com.lorlalio.business.earlier.mapper.EarlierWorkPlanMapper;
import com.lorlalio.business.earlier.service.IEarlierWorkPlanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 总体进度计划 服务实现类
 * </p>
 *
 */
@Service("earlierWorkPlanService")
public class EarlierWorkPlanServiceImpl extends BaseServiceImpl<EarlierWorkPlanMapper, EarlierWorkPlanEntity> implements IEarlierWorkPlanService {

}
