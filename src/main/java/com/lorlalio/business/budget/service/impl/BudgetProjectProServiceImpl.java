/*
 * Reads project budgets. Most methods hand their arguments straight to the header mapper, while
 * fetchQuantityAndMny and fetchBudgetMny first pick a budget with startedBudget and then load its
 * detail rows through detailProMapper. total adds a detail map's mny and taxMny onto whatever a
 * result VO already holds, so fetchBudgetMny reuses one VO across projects for a grand total,
 * while fetchQuantityAndMny starts from a fresh VO.
 */
package com.lorlalio.business.budget.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.budget.bean.BudgetProjectProEntity;
import com.lorlalio.business.budget.mapper.BudgetProjectDetailProMapper;
import com.lorlalio.business.budget.mapper.BudgetProjectProMapper;
import com.lorlalio.business.budget.service.IBudgetProjectProService;
import com.lorlalio.business.budget.vo.BudgetProjectDetailProVO;
import com.lorlalio.business.budget.vo.BudgetProjectDetailReferenProVO;
import com.lorlalio.business.budget.vo.BudgetProjectProParamControlVO;
import com.lorlalio.business.budget.vo.BudgetProjectProQuantityAndMnyVO;
import com.lorlalio.business.budget.vo.BudgetProjectProQuantityVO;
import com.lorlalio.business.budget.vo.BudgetProjectProVO;
import com.lorlalio.business.budget.vo.DynamicsVO;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 项目预算：一个项目已启动的预算（单据状态 1、3 的最新一张）及其明细的数量和金额。
 */
@Service("budgetProjectProService")
public class BudgetProjectProServiceImpl extends BaseServiceImpl<BudgetProjectProMapper, BudgetProjectProEntity> implements IBudgetProjectProService {

    /**
     * Detail-row mapper beside baseMapper, used by fetchQuantityAndMny, fetchBudgetMny and
     * getBudgetProjectProQuantityByProjectId.
     */
    @Autowired
    private BudgetProjectDetailProMapper detailProMapper;

    @Override
    public BudgetProjectProVO queryDetail(Long id) {
        // Maps only the header row; no detail rows are loaded here.
        return BeanMapper.map(selectById(id), BudgetProjectProVO.class);
    }

    @Override
    public List<BudgetProjectDetailReferenProVO> queryDetailList(Page<BudgetProjectDetailReferenProVO> page, QueryWrapper queryWrapper, Long ccId, String sidecode) {
        // Pass-through: page, wrapper, ccId and sidecode go to the mapper unchanged.
        return baseMapper.queryDetailList(page, queryWrapper, ccId, sidecode);
    }

    @Override
    public List<BudgetProjectDetailReferenProVO> queryOtherDetailList(Page<BudgetProjectDetailReferenProVO> page, QueryWrapper queryWrapper, Long ccId, String sidecode) {
        // Takes the same arguments as queryDetailList, but runs the mapper's queryOtherDetailList
        // statement.
        return baseMapper.queryOtherDetailList(page, queryWrapper, ccId, sidecode);
    }

    @Override
    public BudgetProjectProQuantityAndMnyVO fetchQuantityAndMny(BudgetProjectProParamControlVO paramControlVO) {
        BudgetProjectProEntity budget = startedBudget(paramControlVO.getProjectId());
        // No started budget gives null, not a zero total, so callers must check before reading
        // amounts.
        if (budget == null) {
            return null;
        }
        // With no ids, the budget's details for the cost type are loaded; with ids, the mapper's
        // ByQuantityAndMny query receives them as well.
        Map<Long, BudgetProjectDetailProVO> details = ListUtil.isEmpty(paramControlVO.getIds())
                ? detailProMapper.fetchDetailProMap(budget.getId(), paramControlVO.getCostType())
                : detailProMapper.fetchDetailProMapByQuantityAndMny(budget.getId(), paramControlVO.getCostType(), paramControlVO.getIds());
        // The fresh VO has unset amounts, which total reads as zero, so the result holds just this
        // budget's sums.
        BudgetProjectProQuantityAndMnyVO result = total(details, new BudgetProjectProQuantityAndMnyVO());
        // The detail map is returned with the totals, so callers can read single rows as well.
        result.setDetailProMap(details);
        return result;
    }

    @Override
    public List<BudgetProjectDetailProVO> querySubDetailList(Page<BudgetProjectDetailProVO> page, QueryWrapper queryWrapper, Long ccId, String sidecode) {
        // Pass-through to the mapper's querySubDetailList with the same arguments.
        return baseMapper.querySubDetailList(page, queryWrapper, ccId, sidecode);
    }

    /** Nothing in this program calls it, and nothing tells where the settings are pushed to. */
    @Override
    public void pushCostSetting(Long projectId) {
        throw new UnsupportedOperationException("pushCostSetting");
    }

    @Override
    public List<BudgetProjectDetailProVO> queryOnlySuject(Long projectId, Integer level, Set<Long> subjectIdList) {
        // Pass-through; a null or empty subjectIdList is not checked here and reaches the mapper
        // as given.
        return baseMapper.queryOnlySuject(projectId, level, subjectIdList);
    }

    @Override
    public Map<Long, BigDecimal> getBudgetProjectProQuantityByProjectId(Long projectId) {
        // LinkedHashMap keeps the mapper's row order when the result is iterated.
        Map<Long, BigDecimal> quantities = new LinkedHashMap<>();
        for (BudgetProjectProQuantityVO row : detailProMapper.getBudgetProjectProQuantityByProjectId(projectId)) {
            // Rows sharing a commonId overwrite each other: rows (5, 10) then (5, 4) leave 5
            // mapped to 4.
            quantities.put(row.getCommonId(), row.getQuantity());
        }
        return quantities;
    }

    @Override
    public List<BudgetProjectDetailProVO> getBudgetProjectDetailProDataAndSum(Long projectId) {
        return baseMapper.getBudgetProjectDetailProDataAndSum(projectId);
    }

    @Override
    public BudgetProjectProQuantityAndMnyVO fetchBudgetMny(List<Long> projectIdList) {
        // One VO collects the sums of every project; total adds onto it rather than replacing.
        BudgetProjectProQuantityAndMnyVO result = new BudgetProjectProQuantityAndMnyVO();
        // An empty list returns this VO with its amounts still unset rather than zero.
        for (Long projectId : projectIdList) {
            BudgetProjectProEntity budget = startedBudget(projectId);
            // Projects without a started budget are skipped.
            if (budget != null) {
                // A null cost type is passed here, unlike in fetchQuantityAndMny; e.g. budgets of
                // 100 and 50 across two projects end with budgetMny 150.
                total(detailProMapper.fetchDetailProMap(budget.getId(), null), result);
            }
        }
        return result;
    }

    @Override
    public Map<String, BigDecimal> getProOutMny(Long projectId, Long subjectId, String type) {
        // Pass-through returning the mapper's map as is.
        return baseMapper.getProOutMny(projectId, subjectId, type);
    }

    /** Nothing in this program calls it, and nothing tells what the dynamic cost holds. */
    @Override
    public DynamicsVO queryDynamicsCost(Long projectId, Long id) {
        throw new UnsupportedOperationException("queryDynamicsCost");
    }

    private BudgetProjectProEntity startedBudget(Long projectId) {
        // Newest by create_time, with id breaking ties; limit 1 asks for at most one row, and an
        // empty list yields null.
        List<BudgetProjectProEntity> budgets = list(new QueryWrapper<BudgetProjectProEntity>().eq("project_id", projectId)
                .in("bill_state", 1, 3).orderByDesc("create_time", "id").last("limit 1"));
        return budgets.isEmpty() ? null : budgets.get(0);
    }

    private static BudgetProjectProQuantityAndMnyVO total(Map<Long, BudgetProjectDetailProVO> details, BudgetProjectProQuantityAndMnyVO result) {
        // Starts from the result's current totals, with null read as zero, so repeated calls
        // accumulate; e.g. 30 already held plus details of 10 and 20 ends at 60.
        BigDecimal mny = ComputeUtil.nullToZero(result.getBudgetMny());
        BigDecimal taxMny = ComputeUtil.nullToZero(result.getBudgetTaxMny());
        for (BudgetProjectDetailProVO detail : details.values()) {
            mny = ComputeUtil.safeAdd(mny, detail.getMny());
            taxMny = ComputeUtil.safeAdd(taxMny, detail.getTaxMny());
        }
        // Both totals are written back even for an empty map, which turns unset amounts into zero.
        result.setBudgetMny(mny);
        result.setBudgetTaxMny(taxMny);
        return result;
    }
}
