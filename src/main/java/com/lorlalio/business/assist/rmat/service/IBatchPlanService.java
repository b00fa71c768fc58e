/*
 * Batch plan service adding one bulk state change; BatchPlanServiceImpl rejects the whole call if
 * any listed plan is already at state 2.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.BatchPlanEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IBatchPlanService extends IBaseService<BatchPlanEntity> {

    /** 引用/释放/引用完成采购计划：计划状态 0 待采购、1 采购中、2 采购完成 */
    void updateBatPlanByQuoteType(List<String> idList, Integer planState);
}
