/*
 * Service contract for WorkEntity covering the lifecycle of a work item: counts, paged listing,
 * assignment, handling, closing, commenting, detail view, lookup by thread uuid, polling and
 * due-date warnings. Operations that act on a caller's request return CommonResponse wrappers,
 * while queries return entities, view objects or pages directly. sendResponsibleUserMessage
 * returns nothing, unlike warningSendMessage, which reports its outcome through a CommonResponse.
 * The contract fixes no call order, and each method receives everything it needs as arguments.
 */
package com.lorlalio.business.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.bean.WorkEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;
import com.ejinac.business.vo.WorkAssignVO;
import com.ejinac.business.vo.WorkHistoryVO;
import com.ejinac.business.vo.WorkStateVO;
import com.ejinac.business.vo.WorkVO;

import java.util.List;

public interface IWorkService extends IBaseService<WorkEntity> {

    // 任务数量统计
    CommonResponse<JSONObject> countNumber(Long userId);

    // 我的任务列表
    IPage<WorkEntity> queryMyList(QueryParam queryParam);

    // 任务指派
    CommonResponse<String> assignTask(List<WorkAssignVO> vo);

    // 任务处理
    CommonResponse<String> dealTask(WorkHistoryVO vo);

    // 任务关闭
    CommonResponse<String> closeTask(WorkHistoryVO vo);

    // 任务详情
    WorkVO queryDetail(Long workId);

    // 任务评论
    CommonResponse<String> commentTask(WorkHistoryVO vo);

    // 根据线程id获取任务
    WorkEntity getByThreadUuid(String uuid);

    /**
     * 轮询机制相关接口定义
     */
    CommonResponse<String> pollingTask();

    /**
     * 任务到期、过期提醒
     */
    CommonResponse<String> warningMessage();

    /**
     * 任务到期、过期提醒 IM消息发送,供内部调用
     * @param work
     */
    void sendResponsibleUserMessage(WorkEntity work);


    /**
     * 风险提醒 IM消息发送,供内部调用
     * @param workId
     */
    CommonResponse<String> warningSendMessage(Long workId);

    /**
     * 依据登陆用户配置的数据权限规则、查询不同状态任务的数量
     * @param state 任务状态
     * @return 任务数量
     */
    WorkStateVO queryStateAll(Integer state);

    /**
     * Unlike queryMyList, this returns a plain List of WorkVO rather than an IPage, and takes the
     * page, a raw QueryWrapper, a list of ids named orgList and a user id as separate arguments.
     */
    List<WorkVO> queryWorkList(Page<WorkVO> page, QueryWrapper queryWrapper1, List<Long> orgList,Long userId);


    /**
     * 根据任务ID、当前任务的事项ID、删除事项里的关联的任务字表数据
     * @param ids
     * @param id
     */
    void delByTaskIdAndDetailIds(List<Long> ids, Long id);
}
