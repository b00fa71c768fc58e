/*
 * Keeps a copy of executed bills, one total row and its detail rows per source id, and checks new
 * bills against target duty costs. aggPush replaces all rows of a source id inside one
 * transaction, and aggDel removes them. ctrlCheckVO and ctrlCost add a bill's amounts per archive
 * or cost subject to what other stored bills already executed there, compare the sum with the duty
 * cost given by the duty service, and collect an overrun row for each item that exceeds it. Both
 * checks return warnType "none" unless at least one overrun row was added, in which case it
 * becomes "warn".
 */
package com.lorlalio.business.targetcost.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.targetcost.bean.DetailExecutionEntity;
import com.lorlalio.business.targetcost.bean.TotalExecutionEntity;
import com.lorlalio.business.targetcost.enums.BillCategoryEnum;
import com.lorlalio.business.targetcost.enums.DocTypeEnum;
import com.lorlalio.business.targetcost.mapper.DetailExecutionMapper;
import com.lorlalio.business.targetcost.mapper.TotalExecutionMapper;
import com.lorlalio.business.targetcost.service.IDutyService;
import com.lorlalio.business.targetcost.service.IExecutionService;
import com.lorlalio.business.targetcost.vo.CostCtrlDetailVO;
import com.lorlalio.business.targetcost.vo.CostCtrlVO;
import com.lorlalio.business.targetcost.vo.DetailExecutionVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckDsVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.business.zhht.bean.BuildDutyEntity;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("executionService")
public class ExecutionServiceImpl extends BaseServiceImpl<TotalExecutionMapper, TotalExecutionEntity> implements IExecutionService {

    @Autowired
    private DetailExecutionMapper detailMapper;

    @Autowired
    private IDutyService dutyService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void aggPush(ExecutionVO vo) {
        TotalExecutionVO totalVO = vo.getTotalVO();
        // Old rows of the same source id are deleted first, so pushing a bill again replaces it
        // instead of doubling its amounts; the transaction undoes the delete if any insert fails.
        delete(totalVO.getSourceId());
        TotalExecutionEntity total = BeanMapper.map(totalVO, TotalExecutionEntity.class);
        save(total);
        if (vo.getDetailList() != null) {
            for (DetailExecutionVO detailVO : vo.getDetailList()) {
                DetailExecutionEntity detail = BeanMapper.map(detailVO, DetailExecutionEntity.class);
                // Each detail row takes project, bill category and source id from the total,
                // whatever the detail carried, so the detail queries and delete can filter on
                // them.
                detail.setProjectId(totalVO.getProjectId());
                detail.setBillCategory(totalVO.getBillCategory());
                detail.setSourceId(totalVO.getSourceId());
                detailMapper.insert(detail);
            }
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void aggDel(List<TotalExecutionVO> totalVOList) {
        // Null source ids are skipped and duplicates removed, so each source id is deleted once.
        totalVOList.stream().map(TotalExecutionVO::getSourceId).filter(Objects::nonNull).distinct().forEach(this::delete);
    }

    private void delete(Long sourceId) {
        remove(Wrappers.<TotalExecutionEntity>lambdaQuery().eq(TotalExecutionEntity::getSourceId, sourceId));
        detailMapper.delete(Wrappers.<DetailExecutionEntity>lambdaQuery().eq(DetailExecutionEntity::getSourceId, sourceId));
    }

    @Override
    public BigDecimal queryTotalContMny(Long projectId) {
        QueryWrapper<TotalExecutionEntity> query = new QueryWrapper<>();
        // ifnull makes the sum 0 when the project has no contract rows, so the single aggregate
        // row still carries a "mny" value to parse below.
        query.select("ifnull(sum(tax_money), 0) as mny").eq("project_id", projectId).eq("bill_category", BillCategoryEnum.合同.getCode());
        return new BigDecimal(getMap(query).get("mny").toString());
    }

    @Override
    public ParamsCheckVO ctrlCheckVO(ExecutionVO vo) {
        ParamsCheckVO check = new ParamsCheckVO();
        check.setWarnType("none");
        TotalExecutionVO totalVO = vo.getTotalVO();
        BuildDutyEntity duty = dutyService.queryDuty(totalVO.getProjectId());
        // With no duty for the project or no detail lines, the check passes with warnType "none".
        if (duty == null || CollectionUtils.isEmpty(vo.getDetailList())) {
            return check;
        }
        // this bill's amount and name of each archive, by docType and docId
        Map<Integer, Map<Long, BigDecimal>> billMny = new LinkedHashMap<>();
        Map<Long, String> names = new LinkedHashMap<>();
        // Lines without a doc type or doc id are skipped. Amounts of lines on the same archive are
        // summed with null counted as zero, and the first line's name, or its category name when
        // the name is null, labels that archive; e.g. two lines on doc 5 of 30 and 20 give 50.
        for (DetailExecutionVO detail : vo.getDetailList()) {
            if (detail.getDocType() == null || detail.getDocId() == null) {
                continue;
            }
            billMny.computeIfAbsent(detail.getDocType(), t -> new LinkedHashMap<>())
                    .merge(detail.getDocId(), detail.getMoney() == null ? BigDecimal.ZERO : detail.getMoney(), BigDecimal::add);
            names.putIfAbsent(detail.getDocId(), detail.getName() != null ? detail.getName() : detail.getCategoryName());
        }
        for (Map.Entry<Integer, Map<Long, BigDecimal>> byType : billMny.entrySet()) {
            List<Long> docIds = new ArrayList<>(byType.getValue().keySet());
            // One duty query and one executed query per doc type, each covering all doc ids of
            // that type in this bill.
            Map<Long, BigDecimal> dutyMny = dutyService.queryCostMny(duty.getId(), byType.getKey(), docIds);
            Map<Long, BigDecimal> executed = executedMny(totalVO, byType.getKey(), docIds);
            for (Map.Entry<Long, BigDecimal> doc : byType.getValue().entrySet()) {
                BigDecimal target = dutyMny.get(doc.getKey());
                // An archive with no target in the duty is not checked.
                if (target == null) {
                    continue;
                }
                // This bill's amount plus what other bills executed, e.g. 30 here and 80 executed
                // against a target of 100 gives 110, which exceeds it and adds a row with an
                // excess of 10.00; a total equal to the target is not an overrun.
                BigDecimal total = doc.getValue().add(executed.getOrDefault(doc.getKey(), BigDecimal.ZERO));
                if (total.compareTo(target) > 0) {
                    check.getDataSource().add(overrun(names.get(doc.getKey()), doc.getValue(), total, target));
                }
            }
        }
        if (!check.getDataSource().isEmpty()) {
            check.setWarnType("warn");
        }
        return check;
    }

    /** 项目同类单据（本单及其前身除外）在各档案上已执行的未税金额 */
    private Map<Long, BigDecimal> executedMny(TotalExecutionVO totalVO, Integer docType, List<Long> docIds) {
        // Matches the project, bill category, doc type and the given doc ids; each ne condition is
        // added only when its id is not null.
        LambdaQueryWrapper<DetailExecutionEntity> query = Wrappers.<DetailExecutionEntity>lambdaQuery()
                .eq(DetailExecutionEntity::getProjectId, totalVO.getProjectId()).eq(DetailExecutionEntity::getBillCategory, totalVO.getBillCategory())
                .eq(DetailExecutionEntity::getDocType, docType).in(DetailExecutionEntity::getDocId, docIds)
                .ne(totalVO.getSourceId() != null, DetailExecutionEntity::getSourceId, totalVO.getSourceId())
                .ne(totalVO.getLastSourceId() != null, DetailExecutionEntity::getSourceId, totalVO.getLastSourceId());
        // Rows with null money are dropped and several rows on the same doc id are summed by
        // toMap's merge function; a doc with no rows is absent from the map, which callers read as
        // zero.
        return detailMapper.selectList(query).stream().filter(d -> d.getMoney() != null)
                .collect(Collectors.toMap(DetailExecutionEntity::getDocId, DetailExecutionEntity::getMoney, BigDecimal::add));
    }

    @Override
    public ParamsCheckVO ctrlCost(CostCtrlVO costCtrlVO) {
        ParamsCheckVO check = new ParamsCheckVO();
        check.setWarnType("none");
        BuildDutyEntity duty = dutyService.queryDuty(costCtrlVO.getProjectId());
        if (duty == null || CollectionUtils.isEmpty(costCtrlVO.getDetailList())) {
            return check;
        }
        // Only details with both a subject code and a subject id take part; if none remain the
        // check passes.
        List<CostCtrlDetailVO> details = costCtrlVO.getDetailList().stream()
                .filter(d -> d.getSubjectCode() != null && d.getSubjectId() != null).collect(Collectors.toList());
        if (details.isEmpty()) {
            return check;
        }
        // Targets are summed per subject code, while executed amounts and this bill's amounts are
        // keyed by subject id.
        Map<String, BigDecimal> target = dutyService.querySumCostMny(duty.getId(),
                details.stream().map(CostCtrlDetailVO::getSubjectCode).distinct().collect(Collectors.toList()));
        // Unlike executedMny, this query does not filter on bill category and excludes only the
        // given source id; it reads detail rows whose doc type is the cost-subject code.
        Map<Long, BigDecimal> executed = detailMapper.selectList(Wrappers.<DetailExecutionEntity>lambdaQuery()
                .eq(DetailExecutionEntity::getProjectId, costCtrlVO.getProjectId()).eq(DetailExecutionEntity::getDocType, DocTypeEnum.成本科目.getCode())
                .in(DetailExecutionEntity::getDocId, details.stream().map(CostCtrlDetailVO::getSubjectId).collect(Collectors.toList()))
                .ne(costCtrlVO.getSourceId() != null, DetailExecutionEntity::getSourceId, costCtrlVO.getSourceId()))
                .stream().filter(d -> d.getMoney() != null)
                .collect(Collectors.toMap(DetailExecutionEntity::getDocId, DetailExecutionEntity::getMoney, BigDecimal::add));
        Map<Long, BigDecimal> billMny = new LinkedHashMap<>();
        Map<Long, CostCtrlDetailVO> subjects = new LinkedHashMap<>();
        // Each subject id keeps its first detail, whose code finds the target and whose name
        // labels the overrun row.
        for (CostCtrlDetailVO detail : details) {
            billMny.merge(detail.getSubjectId(), detail.getMny() == null ? BigDecimal.ZERO : detail.getMny(), BigDecimal::add);
            subjects.putIfAbsent(detail.getSubjectId(), detail);
        }
        for (CostCtrlDetailVO detail : subjects.values()) {
            BigDecimal subjectTarget = target.get(detail.getSubjectCode());
            if (subjectTarget == null) {
                continue;
            }
            // billMny has an entry for every subject id in subjects, so mny is never null here.
            BigDecimal mny = billMny.get(detail.getSubjectId());
            BigDecimal total = mny.add(executed.getOrDefault(detail.getSubjectId(), BigDecimal.ZERO));
            if (total.compareTo(subjectTarget) > 0) {
                check.getDataSource().add(overrun(detail.getSubjectName(), mny, total, subjectTarget));
            }
        }
        if (!check.getDataSource().isEmpty()) {
            check.setWarnType("warn");
        }
        return check;
    }

    /**
     * Amounts are shown rounded half-up to two places, e.g. 1234.565 becomes 1234.57; the excess
     * is total minus target, rounded the same way.
     */
    private static ParamsCheckDsVO overrun(String name, BigDecimal billMny, BigDecimal total, BigDecimal target) {
        ParamsCheckDsVO ds = new ParamsCheckDsVO();
        ds.setWarnItem("目标成本");
        ds.setWarnName("【" + name + "】累计金额超目标责任成本");
        ds.setContent("本次金额：" + billMny.setScale(2, RoundingMode.HALF_UP) + "元，含本次累计金额：" + total.setScale(2, RoundingMode.HALF_UP)
                + "元，目标责任成本：" + target.setScale(2, RoundingMode.HALF_UP) + "元，超出金额：" + total.subtract(target).setScale(2, RoundingMode.HALF_UP) + "元");
        return ds;
    }
}
