package com.lorlalio.business.task.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.task.bean.TaskEntity;
import com.lorlalio.business.task.vo.TaskHistoryVO;
import com.lorlalio.business.task.vo.TaskReceiverVO;
import com.lorlalio.business.task.vo.TaskVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 任务中心 服务类接口
 */
public interface ITaskService extends IBaseService<TaskEntity> {

    /**
     * The current user's tasks in each of the comma-separated states, keyed by state.
     */
    CommonResponse<JSONObject> countNumber(String state);

    IPage<TaskEntity> queryMyList(QueryParam param);

    TaskVO queryDetail(Long id);

    CommonResponse<String> dealTask(TaskHistoryVO taskHistoryVO);

    CommonResponse<String> closeTask(TaskHistoryVO taskHistoryVO);

    CommonResponse<String> assignTask(List<TaskReceiverVO> receivers);

    /**
     * Saves the task with its receivers and its create/createAssign history; returns it with id
     * and code.
     */
    TaskVO create(TaskVO taskVO);
}
