/*
 * Defines the execution store and its cost controls: pushes and deletions keyed by source bill, a
 * project's contract total, and two checks that report overruns against the target duty.
 */
package com.lorlalio.business.targetcost.service;

import com.lorlalio.business.targetcost.bean.TotalExecutionEntity;
import com.lorlalio.business.targetcost.vo.CostCtrlVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;

/**
 * 目标成本执行：业务单据推送的执行（汇总与明细）及其对目标责任成本的控制
 */
public interface IExecutionService extends IBaseService<TotalExecutionEntity> {

    /** 单据（sourceId）的执行替换其原有执行 */
    void aggPush(ExecutionVO vo);

    /**
     * Removes all execution rows of each source bill listed. Only the sourceId of each entry is
     * read.
     */
    void aggDel(List<TotalExecutionVO> totalVOList);

    /** 项目合同类执行的含税金额合计 */
    BigDecimal queryTotalContMny(Long projectId);

    /** 目标成本控制：各档案同类单据累计（含本单）不超过其目标责任成本 */
    ParamsCheckVO ctrlCheckVO(ExecutionVO vo);

    /** 成本科目控制：各科目累计（含本单）不超过目标责任成本汇总中该科目的计划总成本 */
    ParamsCheckVO ctrlCost(CostCtrlVO costCtrlVO);
}
