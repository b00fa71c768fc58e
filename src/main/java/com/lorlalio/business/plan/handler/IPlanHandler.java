package com.lorlalio.business.plan.handler;

import com.lorlalio.business.plan.bean.ExecPlanEntity;

/**
 * Applies or withdraws a day progress fill on its project's execution plan and returns that plan.
 */
public interface IPlanHandler {

    /**
     * 处理执行计划日进度反馈
     * @param id
     * @return
     */
    ExecPlanEntity handle(Long id);
    
    /**
     * 撤回执行计划日进度反馈
     * @param id
     * @return
     */
    ExecPlanEntity handleRollback(Long id);

    ExecPlanEntity handleUpdate(Long id);

}
