/*
 * Plugs task bills into the shared bill-state workflow as the Spring bean named "task". Every hook
 * returns success, so none blocks or changes a submit, back or approval step. Only the
 * after-approval and after-abstaining hooks do work: each reloads the task by bill id and passes
 * its id and saved task state to the supervision service, so the linked supervision items track
 * the task.
 */
package com.lorlalio.business.task.service.impl;

import com.lorlalio.business.supervision.service.ISupervisionService;
import com.lorlalio.business.task.bean.TaskEntity;
import com.lorlalio.business.task.service.ITaskService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("task")
public class TaskBpmServiceImpl implements ICommonBusinessService {

    /**
     * Loads the task record behind a bill id.
     */
    @Autowired
    private ITaskService service;

    /**
     * Receives task state changes for the supervision items tied to a task.
     */
    @Autowired
    private ISupervisionService supervisionService;
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // The success result lets submission go ahead without any task-specific check.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // The bill id is used directly as the task key, so this hook expects it to name a stored
        // task.
        TaskEntity entity = service.selectById(billId);
        // The task state comes from the stored record.
        supervisionService.updateItemStateByTaskId(entity.getId(),entity.getTaskState());
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Repeats the after-approval sync, so after either outcome the supervision items carry the
        // task's saved state and never the incoming state argument.
        TaskEntity entity = service.selectById(billId);
        supervisionService.updateItemStateByTaskId(entity.getId(),entity.getTaskState());
        return CommonResponse.success();
    }

}
