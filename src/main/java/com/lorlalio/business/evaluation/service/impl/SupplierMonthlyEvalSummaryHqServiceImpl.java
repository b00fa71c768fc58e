/*
 * Builds and reads head-office summaries of supplier monthly evaluations. loadHqSummaryData takes
 * the orgs IOrgApi returns for the org and keeps those that are in an enabled assessment scope and
 * have a stored monthly summary for the period. It rebuilds each of those units' summaries through
 * supplierMonthlyEvalService.loadSummaryData, makes one row per unit and supplier key, averages
 * the unit scores into a final score and returns the rows unsaved. queryDetailWithRowSpan loads a
 * stored summary instead. Both pass their rows through withSupplierRowSpan, and the class keeps no
 * state beyond its injected collaborators.
 */
package com.lorlalio.business.evaluation.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.evaluation.bean.AssessScopeEntity;
import com.lorlalio.business.evaluation.bean.SupplierMonthlyEvalSummaryEntity;
import com.lorlalio.business.evaluation.bean.SupplierMonthlyEvalSummaryHqEntity;
import com.lorlalio.business.evaluation.mapper.AssessScopeMapper;
import com.lorlalio.business.evaluation.mapper.SupplierMonthlyEvalSummaryHqMapper;
import com.lorlalio.business.evaluation.service.ISupplierMonthlyEvalService;
import com.lorlalio.business.evaluation.service.ISupplierMonthlyEvalSummaryHqService;
import com.lorlalio.business.evaluation.service.ISupplierMonthlyEvalSummaryService;
import com.lorlalio.business.evaluation.vo.SupplierMonthlyEvalSummaryDetailVO;
import com.lorlalio.business.evaluation.vo.SupplierMonthlyEvalSummaryHqDetailVO;
import com.lorlalio.business.evaluation.vo.SupplierMonthlyEvalSummaryHqVO;
import com.lorlalio.business.evaluation.vo.SupplierMonthlyEvalSummaryVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 供应商月度评价总部汇总: the head office sums up, for a period, the monthly summaries of the units
 * (the enabled assessment scopes) at or below its org.
 */
@Service("supplierMonthlyEvalSummaryHqService")
public class SupplierMonthlyEvalSummaryHqServiceImpl extends BaseServiceImpl<SupplierMonthlyEvalSummaryHqMapper, SupplierMonthlyEvalSummaryHqEntity> implements ISupplierMonthlyEvalSummaryHqService {

    @Autowired
    private AssessScopeMapper assessScopeMapper;

    @Autowired
    private ISupplierMonthlyEvalSummaryService supplierMonthlyEvalSummaryService;

    @Autowired
    private ISupplierMonthlyEvalService supplierMonthlyEvalService;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Returns null when no row has the id; otherwise it copies the header and detail rows into VOs
     * and regroups the rows by supplier.
     */
    @Override
    public SupplierMonthlyEvalSummaryHqVO queryDetailWithRowSpan(Long id) {
        SupplierMonthlyEvalSummaryHqEntity entity = this.selectById(id);
        if (entity == null) {
            return null;
        }
        SupplierMonthlyEvalSummaryHqVO vo = BeanMapper.map(entity, SupplierMonthlyEvalSummaryHqVO.class);
        List<SupplierMonthlyEvalSummaryHqDetailVO> details = BeanMapper.mapList(entity.getSupplierMonthlyEvalSummaryHqDetailList(), SupplierMonthlyEvalSummaryHqDetailVO.class);
        vo.setSupplierMonthlyEvalSummaryHqDetailList(withSupplierRowSpan(details));
        return vo;
    }

    @Override
    public SupplierMonthlyEvalSummaryHqVO loadHqSummaryData(Long orgId, String hqPeriod) {
        // The result starts with an empty list, so every early return hands back orgId and period
        // with no rows rather than a null list.
        SupplierMonthlyEvalSummaryHqVO result = new SupplierMonthlyEvalSummaryHqVO();
        result.setOrgId(orgId);
        result.setHqPeriod(hqPeriod);
        result.setSupplierMonthlyEvalSummaryHqDetailList(new ArrayList<>());

        // 本级及下级组织
        CommonResponse<List<OrgVO>> orgResp = iOrgApi.findChildrenByParentId(orgId);
        // A failed response or null data counts as no orgs, which leads to the empty result below.
        List<OrgVO> orgs = orgResp.isSuccess() && orgResp.getData() != null ? orgResp.getData() : new ArrayList<>();
        List<Long> orgIds = orgs.stream().map(OrgVO::getId).collect(Collectors.toList());
        // The org name is set only if the returned list contains the org itself; otherwise it
        // stays null.
        orgs.stream().filter(o -> orgId.equals(o.getId())).findFirst().ifPresent(o -> result.setOrgName(o.getName()));
        if (orgIds.isEmpty()) {
            return result;
        }

        // 考核范围内、已做当期月度评价汇总的所属单位
        QueryWrapper<AssessScopeEntity> scopeQuery = new QueryWrapper<>();
        scopeQuery.eq("enabled", 1);
        scopeQuery.in("org_id", orgIds);
        // On duplicate org ids the first scope's name wins, and a null name becomes an empty
        // string; scopes without an org id are dropped.
        Map<Long, String> unitNames = assessScopeMapper.selectList(scopeQuery).stream()
                .filter(s -> s.getOrgId() != null)
                .collect(Collectors.toMap(AssessScopeEntity::getOrgId, s -> StringUtils.defaultString(s.getOrgName()), (a, b) -> a, LinkedHashMap::new));
        if (unitNames.isEmpty()) {
            return result;
        }
        QueryWrapper<SupplierMonthlyEvalSummaryEntity> summaryQuery = new QueryWrapper<>();
        summaryQuery.in("org_id", unitNames.keySet());
        summaryQuery.eq("summary_period", hqPeriod);
        // Only whether a stored summary exists matters here; units are deduplicated and sorted by
        // id ascending, which fixes the order of units in the rows.
        List<Long> summarizedUnits = supplierMonthlyEvalSummaryService.list(summaryQuery).stream()
                .map(SupplierMonthlyEvalSummaryEntity::getOrgId).distinct().sorted().collect(Collectors.toList());

        // 每个单位一行：供应商+业务类型+服务类别在该单位的评分
        List<SupplierMonthlyEvalSummaryHqDetailVO> rows = new ArrayList<>();
        for (Long unitId : summarizedUnits) {
            // Each unit's figures are recomputed now through loadSummaryData rather than read from
            // its stored summary.
            SupplierMonthlyEvalSummaryVO unitSummary = supplierMonthlyEvalService.loadSummaryData(unitId, hqPeriod);
            // A unit whose rebuilt summary is null or empty adds no rows.
            if (unitSummary == null || CollectionUtils.isEmpty(unitSummary.getSupplierMonthlyEvalSummaryDetailList())) {
                continue;
            }
            Map<String, List<SupplierMonthlyEvalSummaryDetailVO>> bySupplier = unitSummary.getSupplierMonthlyEvalSummaryDetailList().stream()
                    .collect(Collectors.groupingBy(this::supplierKey, LinkedHashMap::new, Collectors.toList()));
            for (List<SupplierMonthlyEvalSummaryDetailVO> group : bySupplier.values()) {
                // The first row of a group supplies every field, including the score; the other
                // rows contribute only their contract content.
                SupplierMonthlyEvalSummaryDetailVO first = group.get(0);
                SupplierMonthlyEvalSummaryHqDetailVO row = new SupplierMonthlyEvalSummaryHqDetailVO();
                // Each call creates new rows with fresh ids marked add; nothing here is saved.
                row.setId(IdWorker.getId());
                row.setRowState("add");
                row.setSupplierId(first.getSupplierId());
                row.setSupplierName(first.getSupplierName());
                row.setSocialCreditCode(first.getSocialCreditCode());
                row.setBusinessType(first.getBusinessType());
                row.setServiceCategory(first.getServiceCategory());
                // Distinct non-blank contents are joined with commas in first-seen order: A,
                // blank, A, B gives A,B.
                row.setContractContent(group.stream().map(SupplierMonthlyEvalSummaryDetailVO::getContractContent)
                        .filter(StringUtils::isNotBlank).distinct().collect(Collectors.joining(",")));
                row.setBelongingUnitId(unitId);
                row.setBelongingUnitName(unitNames.get(unitId));
                row.setBelongingUnitScore(first.getSupplierAssessmentScore());
                rows.add(row);
            }
        }

        // 最终得分：同一供应商+业务类型+服务类别各单位评分的平均值
        Map<String, List<SupplierMonthlyEvalSummaryHqDetailVO>> byKey = rows.stream()
                .collect(Collectors.groupingBy(r -> r.getSupplierId() + "_" + r.getBusinessType() + "_" + r.getServiceCategory(), LinkedHashMap::new, Collectors.toList()));
        // Null unit scores are left out of the mean, which is rounded HALF_UP to two places: 85,
        // 90 and 88 sum to 263, and 263 / 3 gives 87.67. A group with no scores gets null, and
        // every row of a group gets the same value.
        for (List<SupplierMonthlyEvalSummaryHqDetailVO> group : byKey.values()) {
            List<BigDecimal> scores = group.stream().map(SupplierMonthlyEvalSummaryHqDetailVO::getBelongingUnitScore)
                    .filter(Objects::nonNull).collect(Collectors.toList());
            BigDecimal finalScore = scores.isEmpty() ? null : scores.stream().reduce(BigDecimal.ZERO, BigDecimal::add)
                    .divide(new BigDecimal(scores.size()), 2, RoundingMode.HALF_UP);
            group.forEach(r -> r.setFinalScore(finalScore));
        }
        // Row-span grouping uses supplier id alone, so a supplier's rows of different business
        // types end up next to each other.
        result.setSupplierMonthlyEvalSummaryHqDetailList(withSupplierRowSpan(rows));
        return result;
    }

    /**
     * Null parts print as null, so rows that lack a supplier id or a type still group together
     * under one key.
     */
    private String supplierKey(SupplierMonthlyEvalSummaryDetailVO vo) {
        return vo.getSupplierId() + "_" + vo.getBusinessType() + "_" + vo.getServiceCategory();
    }

    /**
     * The rows with each supplier's rows together, its first row carrying their number and the others 0.
     */
    private List<SupplierMonthlyEvalSummaryHqDetailVO> withSupplierRowSpan(List<SupplierMonthlyEvalSummaryHqDetailVO> details) {
        List<SupplierMonthlyEvalSummaryHqDetailVO> result = new ArrayList<>();
        if (details == null) {
            return result;
        }
        // String.valueOf puts all null supplier ids into one group, and the map keeps suppliers in
        // first-seen order.
        Map<String, List<SupplierMonthlyEvalSummaryHqDetailVO>> bySupplier = details.stream()
                .collect(Collectors.groupingBy(d -> String.valueOf(d.getSupplierId()), LinkedHashMap::new, Collectors.toList()));
        for (List<SupplierMonthlyEvalSummaryHqDetailVO> group : bySupplier.values()) {
            for (int i = 0; i < group.size(); i++) {
                // For example, input A, B, A comes out as A with span 2, A with span 0, then B
                // with span 1; the span is set on the given row objects themselves.
                group.get(i).setSupplierRowSpan(i == 0 ? group.size() : 0);
            }
            result.addAll(group);
        }
        return result;
    }
}
