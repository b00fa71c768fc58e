/*
 * Service for pro budget projects and the main query surface for budget data. It covers paged
 * detail listings filtered by a query wrapper, a cost center id and a side code. It also
 * aggregates quantity and amount figures, computes per-project totals and dynamic costs, and
 * pushes cost settings for a project. Aggregates are returned as maps or summary view objects
 * keyed by id or string.
 */
package com.lorlalio.business.budget.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.budget.bean.BudgetProjectProEntity;
import com.lorlalio.business.budget.vo.BudgetProjectDetailProVO;
import com.lorlalio.business.budget.vo.BudgetProjectDetailReferenProVO;
import com.lorlalio.business.budget.vo.BudgetProjectProParamControlVO;
import com.lorlalio.business.budget.vo.BudgetProjectProQuantityAndMnyVO;
import com.lorlalio.business.budget.vo.BudgetProjectProVO;
import com.lorlalio.business.budget.vo.DynamicsVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IBudgetProjectProService extends IBaseService<BudgetProjectProEntity> {
    BudgetProjectProVO queryDetail(Long id);

    /**
     * The page object carries paging, and the raw query wrapper adds caller-built conditions.
     */
    List<BudgetProjectDetailReferenProVO> queryDetailList(Page<BudgetProjectDetailReferenProVO> page, QueryWrapper queryWrapper, Long ccId, String sidecode);

    /**
     * Takes the same parameters as queryDetailList.
     */
    List<BudgetProjectDetailReferenProVO> queryOtherDetailList(Page<BudgetProjectDetailReferenProVO> page, QueryWrapper queryWrapper, Long ccId, String sidecode);

    /**
     * Takes control parameters and returns combined quantity and amount figures.
     */
    BudgetProjectProQuantityAndMnyVO fetchQuantityAndMny(BudgetProjectProParamControlVO budgetProjectParamControlVO);

    /**
     * Paged like queryDetailList, but returns detail view objects.
     */
    List<BudgetProjectDetailProVO> querySubDetailList(Page<BudgetProjectDetailProVO> page, QueryWrapper queryWrapper, Long ccId, String sidecode);

    void pushCostSetting(Long projectId);

    /**
     * Filtered by level and by a set of subject ids.
     */
    List<BudgetProjectDetailProVO> queryOnlySuject(Long projectId, Integer level, Set<Long> subjectIdList);

    /**
     * Map from a Long id to a quantity for one project.
     */
    Map<Long, BigDecimal> getBudgetProjectProQuantityByProjectId(Long projectId);

    /**
     * Returns the detail rows of one project together with their sums.
     */
    List<BudgetProjectDetailProVO> getBudgetProjectDetailProDataAndSum(Long projectId);

    /**
     * Aggregates budget amounts across several projects in one result.
     */
    BudgetProjectProQuantityAndMnyVO fetchBudgetMny(List<Long> projectIdList);

    /**
     * Returns amounts keyed by string for one project and subject, selected by the type string.
     */
    Map<String, BigDecimal> getProOutMny(Long projectId, Long subjectId, String type);

    DynamicsVO queryDynamicsCost(Long projectId, Long id);
}
