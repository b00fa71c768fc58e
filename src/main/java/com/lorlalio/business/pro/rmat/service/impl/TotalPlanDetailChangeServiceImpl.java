package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.TotalPlanDetailChangeEntity;
import com.lorlalio.business.pro.rmat.mapper.TotalPlanDetailChangeMapper;
import com.lorlalio.business.pro.rmat.service.ITotalPlanDetailChangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 功能说明: 物资总计划书变更详情表service实现类
 */
@Service("totalPlanDetailChangeService")
public class TotalPlanDetailChangeServiceImpl extends BaseServiceImpl<TotalPlanDetailChangeMapper, TotalPlanDetailChangeEntity> implements ITotalPlanDetailChangeService {

}
