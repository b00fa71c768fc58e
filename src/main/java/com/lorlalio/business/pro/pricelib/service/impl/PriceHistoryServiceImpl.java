/*
 * Rebuilds a table of rent prices from the daily and monthly rent lines of committed or passed
 * contracts, then answers price-range questions from it. getMaterialPriceHistoryApiVOMap is the
 * one read path: it groups stored rows by material for one rent calculation type and derives
 * lowest, highest and average tax price, and the single-material, list and priceCheckParams
 * methods go through it. Reads see only what the last initPriceHistory wrote.
 */
package com.lorlalio.business.pro.pricelib.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.common.CommonConstant;
import com.lorlalio.business.pro.pricelib.bean.PriceHistoryEntity;
import com.lorlalio.business.pro.pricelib.mapper.PriceHistoryMapper;
import com.lorlalio.business.pro.pricelib.service.IPriceHistoryService;
import com.lorlalio.business.pro.pricelib.vo.MaterialPriceHistoryApiVO;
import com.lorlalio.business.pro.rmat.bean.ContractDailyRentEntity;
import com.lorlalio.business.pro.rmat.bean.ContractEntity;
import com.lorlalio.business.pro.rmat.bean.ContractMonthRentEntity;
import com.lorlalio.business.pro.rmat.service.IContractDailyRentService;
import com.lorlalio.business.pro.rmat.service.IContractMonthRentService;
import com.lorlalio.business.pro.rmat.service.IContractService;
import com.lorlalio.business.targetcost.vo.ParamsCheckDsVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 周转材历史价格：rebuilt from the rent lines of the contracts in force; a material's price range
 * (lowest, highest, average tax price) by rent calculation type, and the check of new prices against it.
 */
@Service("priceHistoryService")
public class PriceHistoryServiceImpl extends BaseServiceImpl<PriceHistoryMapper, PriceHistoryEntity> implements IPriceHistoryService {

    /**
     * These three services are read only by initPriceHistory, to load contracts and their daily
     * and monthly rent lines.
     */
    @Autowired
    private IContractService contractService;
    @Autowired
    private IContractDailyRentService contractDailyRentService;
    @Autowired
    private IContractMonthRentService contractMonthRentService;

    /**
     * Deletes the history and writes it anew: one row a daily or monthly rent line of each committed
     * or approved contract.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void initPriceHistory() {
        // Delete and insert share one transaction, so a failure in any later step rolls the table
        // back to its old rows instead of leaving it empty.
        baseMapper.delPriceHistoryAll();
        LambdaQueryWrapper<ContractEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(ContractEntity::getBillState, BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode());
        // Collectors.toMap throws IllegalStateException if two contracts share an id.
        Map<Long, ContractEntity> contracts = contractService.list(wrapper).stream().collect(Collectors.toMap(ContractEntity::getId, c -> c));
        // With no contract the table stays empty after the delete, and the rent-line queries are
        // skipped.
        if (contracts.isEmpty()) {
            return;
        }
        List<PriceHistoryEntity> rows = new ArrayList<>();
        // Lines are fetched only for the loaded ids, so contracts.get always finds the line's
        // contract.
        for (ContractDailyRentEntity line : contractDailyRentService.list(new LambdaQueryWrapper<ContractDailyRentEntity>().in(ContractDailyRentEntity::getContractId, contracts.keySet()))) {
            rows.add(row(contracts.get(line.getContractId()), line.getMaterialId(), line.getMaterialName(), CommonConstant.CONTRACT_RENT_CALCULATION_TYPE_DAILY, line.getUnitPrice(), line.getUnitTaxPrice()));
        }
        for (ContractMonthRentEntity line : contractMonthRentService.list(new LambdaQueryWrapper<ContractMonthRentEntity>().in(ContractMonthRentEntity::getContractId, contracts.keySet()))) {
            rows.add(row(contracts.get(line.getContractId()), line.getMaterialId(), line.getMaterialName(), CommonConstant.CONTRACT_RENT_CALCULATION_TYPE_MONTH, line.getUnitPrice(), line.getUnitTaxPrice()));
        }
        // Daily rows go before monthly ones; lines with a null price are still saved, and the
        // reads skip null tax prices.
        super.saveBatch(rows);
    }

    private PriceHistoryEntity row(ContractEntity contract, Long materialId, String materialName, String type, BigDecimal price, BigDecimal taxPrice) {
        PriceHistoryEntity row = new PriceHistoryEntity();
        row.setBillCode(contract.getBillCode());
        row.setOrgId(contract.getOrgId());
        row.setContractId(contract.getId());
        row.setSignDate(contract.getSignDate());
        row.setMaterialId(materialId);
        row.setMaterialName(materialName);
        row.setRentCalculationType(type);
        row.setPrice(price);
        row.setTaxPrice(taxPrice);
        return row;
    }

    /**
     * Null when the material has no history of that type with a tax price.
     */
    @Override
    public MaterialPriceHistoryApiVO getMaterialPriceHistoryApiVO(Long materialId, String rentCalculationType) {
        List<Long> ids = new ArrayList<>();
        ids.add(materialId);
        return getMaterialPriceHistoryApiVOMap(ids, rentCalculationType).get(materialId);
    }

    @Override
    public List<MaterialPriceHistoryApiVO> getMaterialPriceHistoryApiVOS(List<Long> materialId, String rentCalculationType) {
        // HashMap order, so unspecified; materials without history are left out.
        return new ArrayList<>(getMaterialPriceHistoryApiVOMap(materialId, rentCalculationType).values());
    }

    /**
     * The price range of each material that has history of the type; a material without history
     * has no entry.
     */
    @Override
    public Map<Long, MaterialPriceHistoryApiVO> getMaterialPriceHistoryApiVOMap(List<Long> materialIds, String rentCalculationType) {
        Map<Long, MaterialPriceHistoryApiVO> map = new HashMap<>();
        // Null or empty input returns an empty map without querying.
        if (materialIds == null || materialIds.isEmpty()) {
            return map;
        }
        LambdaQueryWrapper<PriceHistoryEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(PriceHistoryEntity::getMaterialId, materialIds);
        wrapper.eq(PriceHistoryEntity::getRentCalculationType, rentCalculationType);
        // Skipping null tax prices leaves every group non-empty and null-free, so min, max and sum
        // all have values.
        wrapper.isNotNull(PriceHistoryEntity::getTaxPrice);
        Map<Long, List<PriceHistoryEntity>> byMaterial = super.list(wrapper).stream().collect(Collectors.groupingBy(PriceHistoryEntity::getMaterialId));
        for (Map.Entry<Long, List<PriceHistoryEntity>> e : byMaterial.entrySet()) {
            List<BigDecimal> prices = e.getValue().stream().map(PriceHistoryEntity::getTaxPrice).collect(Collectors.toList());
            MaterialPriceHistoryApiVO vo = new MaterialPriceHistoryApiVO();
            vo.setMaterialId(e.getKey());
            // Rows of one material from different contracts may differ in name; the first row in
            // query order wins.
            vo.setMaterialName(e.getValue().get(0).getMaterialName());
            vo.setRentCalculationType(rentCalculationType);
            vo.setMinPrice(prices.stream().min(BigDecimal::compareTo).get());
            vo.setMaxPrice(prices.stream().max(BigDecimal::compareTo).get());
            // Sum over row count at scale 8, half up: tax prices 10, 12 and 15 give minimum 10,
            // maximum 15 and average 37 / 3 = 12.33333333.
            vo.setAvgPrice(prices.stream().reduce(BigDecimal.ZERO, BigDecimal::add).divide(new BigDecimal(prices.size()), 8, RoundingMode.HALF_UP));
            map.put(e.getKey(), vo);
        }
        return map;
    }

    /**
     * The range is shown for a rent calculation type that has history.
     */
    @Override
    public Boolean historyPriceShow(Integer busiType) {
        // Counts over all materials; a null busiType becomes the text null and matches nothing,
        // giving false.
        return super.count(new LambdaQueryWrapper<PriceHistoryEntity>().eq(PriceHistoryEntity::getRentCalculationType, String.valueOf(busiType))) > 0;
    }

    /**
     * Warns of each line whose price is above the highest history price of its material.
     */
    @Override
    public ParamsCheckVO priceCheckParams(MaterialPriceHistoryApiVO priceHistoryApiVO) {
        // The argument is only a container: its list holds the lines, and its rentCalculationType
        // applies to them all.
        List<MaterialPriceHistoryApiVO> lines = priceHistoryApiVO.getMaterialPriceHistoryApiVOList();
        List<ParamsCheckDsVO> warnings = new ArrayList<>();
        if (lines != null && !lines.isEmpty()) {
            // One range lookup serves all lines; a material on several lines is checked each time
            // against the same range.
            Map<Long, MaterialPriceHistoryApiVO> history = getMaterialPriceHistoryApiVOMap(
                    lines.stream().map(MaterialPriceHistoryApiVO::getMaterialId).collect(Collectors.toList()), priceHistoryApiVO.getRentCalculationType());
            for (MaterialPriceHistoryApiVO line : lines) {
                MaterialPriceHistoryApiVO range = history.get(line.getMaterialId());
                // The price is compared with the highest history tax price, strictly: with maximum
                // 15, a price of 15.5 warns and 15 does not; no price or no history means no
                // warning.
                if (range != null && line.getPrice() != null && line.getPrice().compareTo(range.getMaxPrice()) > 0) {
                    ParamsCheckDsVO ds = new ParamsCheckDsVO();
                    ds.setWarnItem("历史价格");
                    ds.setWarnName("单价高于历史最高价");
                    // Prints a maximum of 15.50 as 15.5 and 10 as 10, not 1E+1; the line price
                    // prints by BigDecimal.toString.
                    ds.setContent("【" + line.getMaterialName() + "】单价：" + line.getPrice() + "，历史最高价：" + range.getMaxPrice().stripTrailingZeros().toPlainString());
                    warnings.add(ds);
                }
            }
        }
        ParamsCheckVO checkVO = new ParamsCheckVO();
        // dataSource is always set, empty when nothing warns.
        checkVO.setWarnType(warnings.isEmpty() ? "none" : "warn");
        checkVO.setDataSource(warnings);
        return checkVO;
    }
}
