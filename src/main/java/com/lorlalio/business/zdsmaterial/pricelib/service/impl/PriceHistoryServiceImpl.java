/*
 * Builds the price history table from ERP contracts and their lines, then answers range lookups
 * from it: for each material, the lowest and highest price and tax price as a "low~high" string.
 * The single and list lookups both go through the map form, so all three give the same ranges. The
 * price check reads those strings back and tests each bill line against its material's range.
 * Lookups read only the stored rows, so they reflect the last run of initPriceHistory.
 */
package com.lorlalio.business.zdsmaterial.pricelib.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.promaterial.pricelib.vo.MaterialPriceCheckTypeEnum;
import com.lorlalio.business.promaterial.pricelib.vo.MaterialPriceHistoryApiVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckDsVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.zdsmaterial.erp.bean.ContractDetailEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.ContractEntity;
import com.lorlalio.business.zdsmaterial.erp.mapper.ContractDetailMapper;
import com.lorlalio.business.zdsmaterial.erp.mapper.ContractMapper;
import com.lorlalio.business.zdsmaterial.pricelib.bean.PriceHistoryEntity;
import com.lorlalio.business.zdsmaterial.pricelib.mapper.PriceHistoryMapper;
import com.lorlalio.business.zdsmaterial.pricelib.service.IPriceHistoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 历史价格: rebuilt from the lines of the material contracts; a material's price range (lowest to
 * highest price and tax price), and the check of a bill's prices against it.
 */
@Service("priceHistoryService")
public class PriceHistoryServiceImpl extends BaseServiceImpl<PriceHistoryMapper, PriceHistoryEntity> implements IPriceHistoryService {

    /**
     * Source of the contract headers copied into each history row.
     */
    @Autowired
    private ContractMapper contractMapper;
    /**
     * Source of the contract lines; each line with a material becomes one history row.
     */
    @Autowired
    private ContractDetailMapper contractDetailMapper;

    /**
     * Deletes the history and writes it anew: one row a priced line of each contract.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void initPriceHistory() {
        // The delete runs inside the transaction, so a failure while building or saving rolls it
        // back and the old history stays.
        baseMapper.delPriceHistoryAll();
        // Contracts are keyed by id so each line finds its header without a query per line.
        Map<Long, ContractEntity> contracts = contractMapper.selectList(new LambdaQueryWrapper<>()).stream()
                .collect(Collectors.toMap(ContractEntity::getId, Function.identity()));
        // With no contracts the history is left empty and the line query is skipped, since it
        // would be an IN over no ids.
        if (contracts.isEmpty()) {
            return;
        }
        List<PriceHistoryEntity> rows = new ArrayList<>();
        // Lines without a material are left out; lines with a null price are still stored, and
        // area ignores those nulls later.
        for (ContractDetailEntity line : contractDetailMapper.selectList(new LambdaQueryWrapper<ContractDetailEntity>()
                .in(ContractDetailEntity::getContractId, contracts.keySet()).isNotNull(ContractDetailEntity::getMaterialId))) {
            ContractEntity contract = contracts.get(line.getContractId());
            PriceHistoryEntity row = new PriceHistoryEntity();
            row.setTenantId(contract.getTenantId());
            row.setBillCode(contract.getBillCode());
            // The contract's parent org becomes the company (orgId) and the contract's own org the
            // project department.
            row.setOrgId(contract.getParentOrgId());
            row.setProjectDepartmentId(contract.getOrgId());
            row.setContractId(contract.getId());
            row.setContractName(contract.getContractName());
            row.setSupplierId(contract.getSupplierId());
            row.setSupplierName(contract.getSupplierName());
            row.setSignDate(contract.getSignDate());
            row.setMaterialId(line.getMaterialId());
            row.setMaterialCode(line.getMaterialCode());
            row.setMaterialName(line.getMaterialName());
            row.setUnitName(line.getDetailUnitName());
            row.setPrice(line.getDetailPrice());
            row.setTaxPrice(line.getDetailTaxPrice());
            rows.add(row);
        }
        if (!rows.isEmpty()) {
            super.saveBatch(rows);
        }
    }

    @Override
    public MaterialPriceHistoryApiVO getMaterialPriceHistoryApiVO(Long materialId) {
        // Wraps the id in a list so the single lookup shares the map form; a material without
        // history gives null.
        List<Long> ids = new ArrayList<>();
        ids.add(materialId);
        return getMaterialPriceHistoryApiVOMap(ids).get(materialId);
    }

    @Override
    public List<MaterialPriceHistoryApiVO> getMaterialPriceHistoryApiVOS(List<Long> materialIds) {
        // Materials without history are left out, and the order follows the HashMap, not
        // materialIds.
        return new ArrayList<>(getMaterialPriceHistoryApiVOMap(materialIds).values());
    }

    /**
     * The price ranges ("lowest~highest") of each material that has history; a material without
     * history has no entry.
     */
    @Override
    public Map<Long, MaterialPriceHistoryApiVO> getMaterialPriceHistoryApiVOMap(List<Long> materialIds) {
        Map<Long, MaterialPriceHistoryApiVO> map = new HashMap<>();
        // Null or empty input returns an empty map without querying.
        if (materialIds == null || materialIds.isEmpty()) {
            return map;
        }
        // One query loads every history row of the requested materials; ids with no rows never
        // form a group, so they get no entry.
        Map<Long, List<PriceHistoryEntity>> byMaterial = super.list(new LambdaQueryWrapper<PriceHistoryEntity>()
                .in(PriceHistoryEntity::getMaterialId, materialIds)).stream()
                .collect(Collectors.groupingBy(PriceHistoryEntity::getMaterialId));
        for (Map.Entry<Long, List<PriceHistoryEntity>> e : byMaterial.entrySet()) {
            MaterialPriceHistoryApiVO vo = new MaterialPriceHistoryApiVO();
            vo.setMaterialId(e.getKey());
            // The name comes from the first row of the group, whichever contract it came from.
            vo.setMaterialName(e.getValue().get(0).getMaterialName());
            vo.setHistoryPriceArea(area(e.getValue().stream().map(PriceHistoryEntity::getPrice)));
            vo.setHistoryTaxPriceArea(area(e.getValue().stream().map(PriceHistoryEntity::getTaxPrice)));
            map.put(e.getKey(), vo);
        }
        return map;
    }

    private static String area(Stream<BigDecimal> prices) {
        // Nulls are dropped and the rest sorted ascending, so first and last are the bounds; for
        // example 12.50, null, 10.00, 15 gives "10~15", and toPlainString keeps the stripped 10.00
        // from printing as 1E+1.
        List<BigDecimal> list = prices.filter(Objects::nonNull).sorted().collect(Collectors.toList());
        // A material whose prices are all null gets a null range, which priceCheckParams then
        // skips.
        if (list.isEmpty()) {
            return null;
        }
        return list.get(0).stripTrailingZeros().toPlainString() + "~" + list.get(list.size() - 1).stripTrailingZeros().toPlainString();
    }

    /**
     * The range is shown for the bills whose prices are checked (MaterialPriceCheckTypeEnum).
     */
    @Override
    public Boolean historyPriceShow(Integer code) {
        // code is compared as its decimal text with each enum code; a null code becomes the text
        // "null".
        for (MaterialPriceCheckTypeEnum type : MaterialPriceCheckTypeEnum.values()) {
            if (type.getCode().equals(String.valueOf(code))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Warns of each line whose tax price (else price) lies outside its material's history range.
     */
    @Override
    public ParamsCheckVO priceCheckParams(MaterialPriceHistoryApiVO unitPriceApiVO) {
        List<MaterialPriceHistoryApiVO> lines = unitPriceApiVO.getMaterialPriceHistoryApiVOList();
        List<ParamsCheckDsVO> warnings = new ArrayList<>();
        if (lines != null && !lines.isEmpty()) {
            // All ranges come from one query; null material ids are kept out of the IN list, and
            // their lines then find no range.
            Map<Long, MaterialPriceHistoryApiVO> history = getMaterialPriceHistoryApiVOMap(lines.stream()
                    .map(MaterialPriceHistoryApiVO::getMaterialId).filter(Objects::nonNull).collect(Collectors.toList()));
            for (MaterialPriceHistoryApiVO line : lines) {
                MaterialPriceHistoryApiVO range = history.get(line.getMaterialId());
                // A material without history is not checked.
                if (range == null) {
                    continue;
                }
                // The tax price wins whenever present and is compared with the tax range; only
                // without it is the plain price compared with the plain range.
                boolean tax = line.getTaxPrice() != null;
                BigDecimal price = tax ? line.getTaxPrice() : line.getPrice();
                String area = tax ? range.getHistoryTaxPriceArea() : range.getHistoryPriceArea();
                // If the chosen range is null because that kind of price is null in every history
                // row, the line is skipped even when the other kind could be compared.
                if (price == null || area == null) {
                    continue;
                }
                // area always yields two parts around one ~, so both bounds exist; bounds are
                // inclusive, so with 10~15 a price of 15 passes and 15.01 warns, and compareTo
                // ignores scale, so 15.00 counts as 15.
                String[] bounds = area.split("~");
                if (price.compareTo(new BigDecimal(bounds[0])) < 0 || price.compareTo(new BigDecimal(bounds[1])) > 0) {
                    ParamsCheckDsVO ds = new ParamsCheckDsVO();
                    ds.setWarnItem("历史价格");
                    ds.setWarnName("单价超出历史价格区间");
                    ds.setContent("【" + line.getMaterialName() + "】" + (tax ? "含税单价：" : "单价：")
                            + price.stripTrailingZeros().toPlainString() + "，历史价格区间：" + area);
                    warnings.add(ds);
                }
            }
        }
        ParamsCheckVO checkVO = new ParamsCheckVO();
        // warnType is none when no line falls outside its range and warn otherwise; dataSource
        // holds the warnings and is empty in the first case.
        checkVO.setWarnType(warnings.isEmpty() ? "none" : "warn");
        checkVO.setDataSource(warnings);
        return checkVO;
    }
}
