package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.BatchPlanDetailEntity;
import com.lorlalio.business.pro.rmat.mapper.BatchPlanDetailMapper;
import com.lorlalio.business.pro.rmat.service.IBatchPlanDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  批次明细列表实现类
 * </p>
 */
@Service("batchPlanDetailService")
public class BatchPlanDetailServiceImpl extends BaseServiceImpl<BatchPlanDetailMapper, BatchPlanDetailEntity> implements IBatchPlanDetailService {

}
