/*
 * Reads a project's effective target duty and, for a given archive type, the duty's per-archive
 * target unit prices, untaxed target amounts and summary plan totals. queryPrice resolves the duty
 * itself through queryDuty. queryCostMny and querySumCostMny take a duty id the caller has already
 * resolved, as ExecutionServiceImpl does. Each archive type goes to its own detail mapper, and an
 * archive type without a branch yields an empty map. Prices keep one value per archive, whereas
 * amounts are summed over all matching rows through sum.
 */
package com.lorlalio.business.targetcost.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.targetcost.enums.DocTypeEnum;
import com.lorlalio.business.targetcost.service.IDutyService;
import com.lorlalio.business.zhht.bean.BuildDutyEntity;
import com.lorlalio.business.zhht.bean.BuildDutyEquipDetailEntity;
import com.lorlalio.business.zhht.bean.BuildDutyLaborCostDetailEntity;
import com.lorlalio.business.zhht.bean.BuildDutyMaterialDetailEntity;
import com.lorlalio.business.zhht.bean.BuildDutyProSubDetailEntity;
import com.lorlalio.business.zhht.bean.BuildDutySumDetailEntity;
import com.lorlalio.business.zhht.mapper.BuildDutyEquipDetailMapper;
import com.lorlalio.business.zhht.mapper.BuildDutyLaborCostDetailMapper;
import com.lorlalio.business.zhht.mapper.BuildDutyMapper;
import com.lorlalio.business.zhht.mapper.BuildDutyMaterialDetailMapper;
import com.lorlalio.business.zhht.mapper.BuildDutyProSubDetailMapper;
import com.lorlalio.business.zhht.mapper.BuildDutySumDetailMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Bean name dutyService. BuildDutyMapper backs the base CRUD on the duty header.
 */
@Service("dutyService")
public class DutyServiceImpl extends BaseServiceImpl<BuildDutyMapper, BuildDutyEntity> implements IDutyService {

    /**
     * One mapper per duty detail table; each table links to the duty through its own duty id
     * column.
     */
    @Autowired
    private BuildDutyMaterialDetailMapper materialMapper;
    @Autowired
    private BuildDutyEquipDetailMapper equipMapper;
    @Autowired
    private BuildDutyLaborCostDetailMapper laborMapper;
    @Autowired
    private BuildDutyProSubDetailMapper proSubMapper;
    @Autowired
    private BuildDutySumDetailMapper sumMapper;

    @Override
    public BuildDutyEntity queryDuty(Long projectId) {
        // Only committed or approved duties count. Ordering by creation time descending with limit
        // 1 returns the newest, so a project with two effective duties resolves to the latest, and
        // the result is null when there is none.
        return getOne(Wrappers.<BuildDutyEntity>lambdaQuery().eq(BuildDutyEntity::getProjectId, projectId)
                .in(BuildDutyEntity::getBillState, BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode())
                .orderByDesc(BuildDutyEntity::getCreateTime).last("limit 1"));
    }

    @Override
    public Map<Long, BigDecimal> queryPrice(Long projectId, Integer docType, List<Long> docIds, boolean rent) {
        BuildDutyEntity duty = queryDuty(projectId);
        Map<Long, BigDecimal> result = new HashMap<>();
        // The duty is resolved on every call. With no duty, or with null or empty docIds, an empty
        // map is returned before any detail query runs.
        if (duty == null || CollectionUtils.isEmpty(docIds)) {
            return result;
        }
        // docType is compared with equals against Integer codes: 1 labor, 2 professional
        // subcontract, 3 material, 4 equipment. Codes 5 and 6, null or any other value fall
        // through to an empty map.
        if (DocTypeEnum.劳务分包档案.getCode().equals(docType)) {
            // If the duty holds two rows for one archive, put overwrites, so the later row
            // returned wins.
            laborMapper.selectList(Wrappers.<BuildDutyLaborCostDetailEntity>lambdaQuery().eq(BuildDutyLaborCostDetailEntity::getLaborDutyId, duty.getId())
                    .in(BuildDutyLaborCostDetailEntity::getLaborDocId, docIds))
                    .forEach(row -> put(result, row.getLaborDocId(), row.getLaborCostPrice()));
        } else if (DocTypeEnum.专业分包档案.getCode().equals(docType)) {
            proSubMapper.selectList(Wrappers.<BuildDutyProSubDetailEntity>lambdaQuery().eq(BuildDutyProSubDetailEntity::getProSubDutyId, duty.getId())
                    .in(BuildDutyProSubDetailEntity::getProSubDocId, docIds))
                    .forEach(row -> put(result, row.getProSubDocId(), row.getProSubCostPrice()));
        } else if (DocTypeEnum.物料档案.getCode().equals(docType)) {
            materialMapper.selectList(Wrappers.<BuildDutyMaterialDetailEntity>lambdaQuery().eq(BuildDutyMaterialDetailEntity::getMaterialDutyId, duty.getId())
                    .in(BuildDutyMaterialDetailEntity::getMaterialDocId, docIds))
                    .forEach(row -> put(result, row.getMaterialDocId(), row.getMaterialCostPrice()));
        } else if (DocTypeEnum.设备档案.getCode().equals(docType)) {
            equipMapper.selectList(Wrappers.<BuildDutyEquipDetailEntity>lambdaQuery().eq(BuildDutyEquipDetailEntity::getEquipDutyId, duty.getId())
                    .in(BuildDutyEquipDetailEntity::getEquipDocId, docIds)
                    .isNotNull(rent, BuildDutyEquipDetailEntity::getEquipRentDays))
                    .forEach(row -> put(result, row.getEquipDocId(), row.getEquipCostPrice()));
        }
        return result;
    }

    @Override
    public Map<Long, BigDecimal> queryCostMny(Long dutyId, Integer docType, List<Long> docIds) {
        Map<Long, BigDecimal> result = new HashMap<>();
        if (DocTypeEnum.劳务分包档案.getCode().equals(docType)) {
            // Rows for the same archive are added together through sum; for example, two labor
            // rows of 100 and 50 for archive 7 give 7 → 150.
            sum(result, laborMapper.selectList(Wrappers.<BuildDutyLaborCostDetailEntity>lambdaQuery().eq(BuildDutyLaborCostDetailEntity::getLaborDutyId, dutyId)
                    .in(BuildDutyLaborCostDetailEntity::getLaborDocId, docIds)), BuildDutyLaborCostDetailEntity::getLaborDocId, BuildDutyLaborCostDetailEntity::getLaborCostMny);
        } else if (DocTypeEnum.专业分包档案.getCode().equals(docType)) {
            sum(result, proSubMapper.selectList(Wrappers.<BuildDutyProSubDetailEntity>lambdaQuery().eq(BuildDutyProSubDetailEntity::getProSubDutyId, dutyId)
                    .in(BuildDutyProSubDetailEntity::getProSubDocId, docIds)), BuildDutyProSubDetailEntity::getProSubDocId, BuildDutyProSubDetailEntity::getProSubCostMny);
        } else if (DocTypeEnum.物料档案.getCode().equals(docType)) {
            sum(result, materialMapper.selectList(Wrappers.<BuildDutyMaterialDetailEntity>lambdaQuery().eq(BuildDutyMaterialDetailEntity::getMaterialDutyId, dutyId)
                    .in(BuildDutyMaterialDetailEntity::getMaterialDocId, docIds)), BuildDutyMaterialDetailEntity::getMaterialDocId, BuildDutyMaterialDetailEntity::getMaterialCostMny);
        } else if (DocTypeEnum.设备档案.getCode().equals(docType)) {
            sum(result, equipMapper.selectList(Wrappers.<BuildDutyEquipDetailEntity>lambdaQuery().eq(BuildDutyEquipDetailEntity::getEquipDutyId, dutyId)
                    .in(BuildDutyEquipDetailEntity::getEquipDocId, docIds)), BuildDutyEquipDetailEntity::getEquipDocId, BuildDutyEquipDetailEntity::getEquipCostMny);
        }
        return result;
    }

    @Override
    public Map<String, BigDecimal> querySumCostMny(Long dutyId, List<String> feeCodes) {
        Map<String, BigDecimal> result = new HashMap<>();
        // Keyed by fee code rather than archive id; matching summary rows are summed per code.
        sum(result, sumMapper.selectList(Wrappers.<BuildDutySumDetailEntity>lambdaQuery().eq(BuildDutySumDetailEntity::getSumDutyId, dutyId)
                .in(BuildDutySumDetailEntity::getSumFeeCode, feeCodes)), BuildDutySumDetailEntity::getSumFeeCode, BuildDutySumDetailEntity::getSumPlanTotalCostMny);
        return result;
    }

    /**
     * Skips rows with no archive id or no price, so the map never holds a null key or value.
     */
    private static void put(Map<Long, BigDecimal> result, Long docId, BigDecimal price) {
        if (docId != null && price != null) {
            result.put(docId, price);
        }
    }

    /**
     * Generic over row type and key. merge with BigDecimal::add accumulates the amounts, and rows
     * with a null key or amount are skipped because HashMap.merge rejects a null value.
     */
    private static <R, K> void sum(Map<K, BigDecimal> result, List<R> rows, Function<R, K> key, Function<R, BigDecimal> mny) {
        for (R row : rows) {
            if (key.apply(row) != null && mny.apply(row) != null) {
                result.merge(key.apply(row), mny.apply(row), BigDecimal::add);
            }
        }
    }
}
