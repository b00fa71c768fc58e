/*
 * Service contract for plan-change bills. It covers saving or committing a change, deleting
 * changes, and reading a change, its history and its source-plan details. It also builds
 * target-cost execution data and imports change details from an uploaded request. Generic
 * persistence comes from IBaseService, whose selectById and saveOrUpdate the approval and
 * withdrawal callbacks call on change bills.
 */
package com.lorlalio.business.plan.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.plan.bean.PlanChangeEntity;
import com.lorlalio.business.plan.vo.PlanChangeHisVO;
import com.lorlalio.business.plan.vo.PlanChangeVO;
import com.lorlalio.business.plan.vo.PlanDetailChangeVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import java.util.List;

public interface IPlanChangeService  extends IBaseService<PlanChangeEntity> {

    PlanChangeEntity getUnFinishedChange(Long planId);

    /**
     * 保存 或者 修改
     * @param planChange 总计划变更 对象
     * @param isCommit 是否提交  true 提交  false 暂存
     * @return 总计划变更 对象
     */
    public PlanChangeEntity saveOrUpdatePlanChange(PlanChangeEntity planChange, Boolean isCommit);

    /**
     * 删除总计划变更
     * @param ids id 列表
     */
    public void deleteChangePlan(List<Long> ids);

    List<PlanChangeHisVO> queryDetailRecord(Long id);

    PlanChangeVO queryDetail(Long id, boolean isOriginal);

    List<PlanDetailChangeVO> selectUsefulByIds(List<Long> planIdList);

    /**
     * 封装目标成本执行数据
     * @param planChange
     * @param relyOn
     * @param planSource
     * @param effectiveDate
     */
    ExecutionVO targetCost(PlanChangeVO planChange, String relyOn, Integer planSource,
                                  String effectiveDate, boolean planCodeMatch);

    /**
     * Takes only an id, unlike targetCost, which builds execution data from a full change view
     * plus source and date arguments.
     */
    ExecutionVO getLastExecutionVO(Long id);

    PlanChangeVO queryDetailByPlan(Long id, Long sourcePlanId, boolean detailHasChildren);

    PlanChangeVO queryCondition(Long id, boolean detailHasChildren);

    List<ExecutionVO> getDetailsByProjectId(Long projectId);

    /**
     * Takes the raw servlet request and response and the detail list as one string, and answers
     * with a JSON object wrapped in a CommonResponse.
     */
    CommonResponse<JSONObject> planDetailChangeImport(HttpServletRequest request, HttpServletResponse response, String detailList);
}
