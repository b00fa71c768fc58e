/*
 * Declares MyBatis queries for the cost report, each scoped by a project id, returning report
 * rows, cost subjects, target cost, contract, budget cost and settlement data as VOs, raw maps or
 * JSON objects.
 */
package com.lorlalio.business.budget.mapper;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.budget.vo.BudgetCostReportDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/***
 * @Description 全过程跟踪审计报告 Mapper接口
 */
@Mapper
public interface BudgetCostReportMapper extends BaseCrudMapper<BudgetCostReportDetailVO> {
    List<BudgetCostReportDetailVO> getBudgetCostReport(@Param("projectId") Long projectId);

    List<Map> queryCostSubject(@Param("projectId") Long projectId);

    List<JSONObject> queryTargetCost(@Param("projectId") Long projectId, @Param("subjectNames") List<String> subjectNames);

    List<JSONObject> queryContract(@Param("projectId") Long projectId);

    List<JSONObject> queryBudgetCost(Long projectId, List<String> subjectNames);

    List<JSONObject> querySettle(Long projectId);
}
