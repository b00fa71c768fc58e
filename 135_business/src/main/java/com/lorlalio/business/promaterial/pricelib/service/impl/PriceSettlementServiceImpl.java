/*
 * Builds price-library rows from settlement bills, one row per settlement detail line. The single
 * method loads settlements, then their contracts and detail lines, and calls two remote APIs for
 * material category inner codes and project areas. It merges all of this into new entities,
 * matches them against stored rows by source detail id so that existing rows are updated, and
 * saves the batch. It then deletes stored rows whose bill state is neither committed nor passed,
 * and rows whose detail line carries a nonzero dr.
 */
package com.lorlalio.business.promaterial.pricelib.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.promaterial.contract.bean.ContractEntity;
import com.lorlalio.business.promaterial.contract.service.IContractService;
import com.lorlalio.business.promaterial.pricelib.bean.PriceSettlementEntity;
import com.lorlalio.business.promaterial.pricelib.enums.OutFlagEnum;
import com.lorlalio.business.promaterial.pricelib.mapper.PriceSettlementMapper;
import com.lorlalio.business.promaterial.pricelib.service.IPriceSettlementService;
import com.lorlalio.business.promaterial.settlement.bean.SettlementDetailEntity;
import com.lorlalio.business.promaterial.settlement.bean.SettlementEntity;
import com.lorlalio.business.promaterial.settlement.service.ISettlementService;
import com.lorlalio.business.promaterial.utils.DateUtils;
import com.lorlalio.foundation.share.api.IProjectSetApi;
import com.lorlalio.foundation.share.api.IShareMaterialApi;
import com.lorlalio.foundation.share.vo.MaterialCategoryVO;
import com.lorlalio.foundation.share.vo.dto.ProjectPoolDTO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("priceSettlementService")
public class PriceSettlementServiceImpl extends BaseServiceImpl<PriceSettlementMapper, PriceSettlementEntity> implements IPriceSettlementService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private ISettlementService settlementService;
    @Autowired
    private IShareMaterialApi materialApi;
    @Autowired
    private IProjectSetApi projectSetApi;

    @Autowired
    private IContractService contractService;

    /**
     * Data flows one way: settlements, then contracts and details, then lookup maps, then built
     * entities, then upsert, then cleanup. Each early return ends the run before the save and
     * before the deletion step.
     */
    @Override
    public void savePriceSettleByTiming(Date date) {
        QueryParam queryParam = new QueryParam();
        List<SettlementEntity> settlementEntityList;
        if (date != null) {
            // The mapper is queried with the date moved by -1 through DateUtils.calculationDay,
            // not with the date itself.
            Date qDate = DateUtils.calculationDay(date, -1);
            settlementEntityList = baseMapper.getSettlementListByTime(qDate);
        } else {
            // Without a date, every settlement matching the approved complex condition is
            // reprocessed, so the whole table is rebuilt from current data.
            queryParam.getComplexParams().add(ComplexParam.getApprovedComplexParam("and"));
            settlementEntityList = settlementService.queryList(queryParam, false);
        }
        // With no settlements, nothing is saved or removed, and the state-based cleanup below does
        // not run either.
        if (CollectionUtils.isEmpty(settlementEntityList)) {
            return;
        }
        // Null contract ids are dropped before the lookup. Repeated ids are not deduplicated here.
        List<Long> contractIds = settlementEntityList.stream().filter(t -> t.getContractId() != null).map(SettlementEntity::getContractId).collect(Collectors.toList());
        List<ContractEntity> contractListByIds = baseMapper.getContractListByIds(contractIds);
        // If two contracts share an id, the later one wins, so toMap does not throw on duplicate
        // keys.
        Map<Long, ContractEntity> contractEntityMap = contractListByIds.stream().filter(t -> t.getId() != null).collect(Collectors.toMap(ContractEntity::getId, Function.identity(), (key1, key2) -> key2));
        List<Long> settlementIdList = settlementEntityList.stream().map(SettlementEntity::getId).collect(Collectors.toList());
        // Details are fetched for every settlement id at once and regrouped by settlement later.
        List<SettlementDetailEntity> detailEntityList = baseMapper.getSettlementDetailListBySettlementId(settlementIdList);
        // No detail lines means nothing to build, so the run stops here, also before the cleanup.
        if (CollectionUtils.isEmpty(detailEntityList)) {
            return;
        }
        List<Long> materialTypeIdList = detailEntityList.stream().map(SettlementDetailEntity::getMaterialTypeId).distinct().collect(Collectors.toList());
        CommonResponse<List<MaterialCategoryVO>> materialResponse = materialApi.queryCategoryListByIds(materialTypeIdList);
        Map<Long, String> materialCategoryMap = new HashMap<>();
        logger.info("查询材料内码，查询结果：{}", JSONObject.toJSONString(materialResponse));
        // On an unsuccessful response the map stays empty, and every built row gets a null inner
        // code.
        if (materialResponse.isSuccess()) {
            List<MaterialCategoryVO> materialCategoryVOList = materialResponse.getData();
            // Categories without an inner code are filtered out because Collectors.toMap throws on
            // null values. On duplicate ids the last entry wins.
            materialCategoryMap = materialCategoryVOList.stream().filter(t -> t.getInnerCode() != null).collect(Collectors.toMap(MaterialCategoryVO::getId, MaterialCategoryVO::getInnerCode, (key1, key2) -> key2));
        }
        logger.info("查询材料内码转map，转换结果：{}", JSONObject.toJSONString(materialCategoryMap));
        List<Long> projectIdList = settlementEntityList.stream().map(SettlementEntity::getProjectId).distinct().collect(Collectors.toList());
        CommonResponse<List<ProjectPoolDTO>> projectResponse = projectSetApi.getProjectListIds(projectIdList);
        logger.info("查询项目地址，查询结果：{}", JSONObject.toJSONString(projectResponse));
        Map<Long, String> projectAreaMap = new HashMap<>();
        Map<Long, String> projectAreaNameMap = new HashMap<>();
        if (projectResponse.isSuccess()) {
            List<ProjectPoolDTO> projectPoolList = projectResponse.getData();
            // Area and area name use separate filters, so a project with an area but a blank name
            // still gets its area, and its name is left null.
            projectAreaMap = projectPoolList.stream().filter(t -> StringUtils.isNotEmpty(t.getArea())).collect(Collectors.toMap(ProjectPoolDTO::getId, ProjectPoolDTO::getArea, (key1, key2) -> key2));
            projectAreaNameMap = projectPoolList.stream().filter(t -> StringUtils.isNotEmpty(t.getAreaName())).collect(Collectors.toMap(ProjectPoolDTO::getId, ProjectPoolDTO::getAreaName, (key1, key2) -> key2));
        }

        // Detail lines are grouped by their settlement id so each settlement can find its own
        // lines in the loop below.
        Map<Long, List<SettlementDetailEntity>> detailMap = detailEntityList.stream().collect(Collectors.groupingBy(SettlementDetailEntity::getSettlementId));
        List<PriceSettlementEntity> saveEntityList = new ArrayList<>();
        for (SettlementEntity entity : settlementEntityList) {
            List<SettlementDetailEntity> entityDetailList = detailMap.get(entity.getId());
            // A settlement whose id has no detail lines produces no rows.
            if (CollectionUtils.isEmpty(entityDetailList)) {
                continue;
            }
            for (SettlementDetailEntity detailEntity : entityDetailList) {
                // Header fields are copied from the settlement. For example, a settlement with
                // three detail lines yields three rows that share sourceId and sourceCode but
                // differ in sourceDetailId and in the material and amount fields.
                PriceSettlementEntity priceSettlementEntity = BeanMapper.map(entity, PriceSettlementEntity.class);
                // Payment terms and float type come from the contract only when it was found.
                // Otherwise they keep whatever BeanMapper copied.
                if (null != entity.getContractId() && contractEntityMap.containsKey(entity.getContractId())) {
                    ContractEntity contractEntity = contractEntityMap.get(entity.getContractId());
                    priceSettlementEntity.setSettlementPayment(contractEntity.getSettlementPayment());
                    priceSettlementEntity.setPriceFloatType(contractEntity.getPriceFloatType());
                }
                priceSettlementEntity.setArea(projectAreaMap.get(entity.getProjectId()));
                priceSettlementEntity.setAreaName(projectAreaNameMap.get(entity.getProjectId()));
                priceSettlementEntity.setSourceId(entity.getId());
                priceSettlementEntity.setSourceCode(entity.getBillCode());
                priceSettlementEntity.setSourceDetailId(detailEntity.getId());
                priceSettlementEntity.setMaterialId(detailEntity.getMaterialId());
                priceSettlementEntity.setMaterialCode(detailEntity.getMaterialCode());
                priceSettlementEntity.setMaterialName(detailEntity.getMaterialName());
                priceSettlementEntity.setMaterialTypeId(detailEntity.getMaterialTypeId());
                priceSettlementEntity.setMaterialTypeName(detailEntity.getMaterialTypeName());
                priceSettlementEntity.setInnerCode(materialCategoryMap.get(detailEntity.getMaterialTypeId()));
                priceSettlementEntity.setSpec(detailEntity.getSpec());
                priceSettlementEntity.setUnitId(detailEntity.getUnitId());
                priceSettlementEntity.setUnitName(detailEntity.getUnit());
                priceSettlementEntity.setSettleNum(detailEntity.getNum());
                priceSettlementEntity.setSettlePrice(detailEntity.getPrice());
                priceSettlementEntity.setSettleMny(detailEntity.getMny());
                priceSettlementEntity.setSettleTaxRate(detailEntity.getTaxRate());
                priceSettlementEntity.setSettleTaxMny(detailEntity.getTaxMny());
                priceSettlementEntity.setSettleTaxPrice(detailEntity.getTaxPrice());
                priceSettlementEntity.setMemo(detailEntity.getMemo());
                // New rows start with the not-removed flag. Rows that already exist get their
                // stored flag back in the matching step below.
                priceSettlementEntity.setOutFlag(OutFlagEnum.未移除.getCode());
                // The id and audit fields copied from the settlement are cleared, so the
                // settlement's id is never reused as this row's id. Ids are assigned only by the
                // matching step or by the save.
                priceSettlementEntity.setId(null);
                priceSettlementEntity.setCreateTime(null);
                priceSettlementEntity.setCreateUserCode(null);
                priceSettlementEntity.setUpdateTime(null);
                priceSettlementEntity.setUpdateUserCode(null);
                // The detail's dr is carried over, and a nonzero value marks the row for deletion
                // after saving.
                priceSettlementEntity.setDr(detailEntity.getDr());
                saveEntityList.add(priceSettlementEntity);
            }
        }
        // When every settlement lacked detail lines, nothing is saved.
        if (CollectionUtils.isEmpty(saveEntityList)) {
            return;
        }
        List<Long> sourceDetailIdList = saveEntityList.stream().map(PriceSettlementEntity::getSourceDetailId).collect(Collectors.toList());
        QueryParam priceParam = new QueryParam();
        // Existing rows are looked up by source detail id, which serves as the natural key of a
        // price row.
        priceParam.getParams().put("sourceDetailId", new Parameter("in", sourceDetailIdList));
        List<PriceSettlementEntity> queryPriceList = super.queryList(priceParam, false);
        if (CollectionUtils.isNotEmpty(queryPriceList)) {
            // If several stored rows share a detail id, the last one returned is used.
            Map<Long, PriceSettlementEntity> queryPriceMap = queryPriceList.stream().collect(Collectors.toMap(PriceSettlementEntity::getSourceDetailId, Function.identity(), (key1, key2) -> key2));
            for (PriceSettlementEntity entity : saveEntityList) {
                PriceSettlementEntity queryEntity = queryPriceMap.get(entity.getSourceDetailId());
                // Example: if detail 501 is already stored as row 9, the new entity takes id 9 and
                // row 9's out flag, so the save updates row 9 instead of inserting a duplicate and
                // keeps any removal mark made on it.
                if (queryEntity != null) {
                    entity.setId(queryEntity.getId());
                    entity.setOutFlag(queryEntity.getOutFlag());
                }
            }
        }

        // The deletion by id below reads ids from these saved entities, so it must come after this
        // call.
        super.saveOrUpdateBatch(saveEntityList);

        QueryWrapper<PriceSettlementEntity> wrapper = new QueryWrapper<>();
        // The wrapper holds only the bill state condition, so the removal covers the whole table,
        // not just this batch. Any row whose state is neither committed nor passed is deleted.
        wrapper.notIn("bill_state", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
        super.remove(wrapper, false);
        // A row built from a detail line with nonzero dr is saved first and then deleted by its
        // id. A dr of null would fail when unboxed in this comparison.
        List<Long> delIdList = saveEntityList.stream().filter(t -> t.getDr() != 0).map(PriceSettlementEntity::getId).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(delIdList)) {
            super.removeByIds(delIdList, false);
        }
    }

}
