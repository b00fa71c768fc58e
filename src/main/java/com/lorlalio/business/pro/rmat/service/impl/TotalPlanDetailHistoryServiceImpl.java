package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.TotalPlanDetailHistoryEntity;
import com.lorlalio.business.pro.rmat.mapper.TotalPlanDetailHistoryMapper;
import com.lorlalio.business.pro.rmat.service.ITotalPlanDetailHistoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 功能说明: 物资总计划书历史详情表service实现类
 */
@Service("totalPlanDetailHistoryService")
public class TotalPlanDetailHistoryServiceImpl extends BaseServiceImpl<TotalPlanDetailHistoryMapper, TotalPlanDetailHistoryEntity> implements ITotalPlanDetailHistoryService {

}
