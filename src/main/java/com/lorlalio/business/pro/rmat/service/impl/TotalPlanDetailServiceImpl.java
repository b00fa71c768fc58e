package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.TotalPlanDetailEntity;
import com.lorlalio.business.pro.rmat.mapper.TotalPlanDetailMapper;
import com.lorlalio.business.pro.rmat.service.ITotalPlanDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 功能说明: 物资总计划书详情表service实现类
 */
@Service("totalPlanDetailService")
public class TotalPlanDetailServiceImpl extends BaseServiceImpl<TotalPlanDetailMapper, TotalPlanDetailEntity> implements ITotalPlanDetailService {

}
