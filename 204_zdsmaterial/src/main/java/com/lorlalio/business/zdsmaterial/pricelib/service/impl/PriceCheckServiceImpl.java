/*
 * Rebuilds the price-check table from acceptance bills and their details, one price-check record
 * per detail line. It selects bills either from the mapper's time-based query or from all approved
 * bills, then loads their details. It enriches each detail with the material category inner code,
 * the project area and the contract name, pulled from two remote APIs and the contract service.
 * Records whose source detail already exists take over that record's id so they update instead of
 * insert. After saving, every price-check row whose bill state is neither passed nor committed is
 * deleted.
 */
package com.lorlalio.business.zdsmaterial.pricelib.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.accept.bean.AcceptDetailEntity;
import com.lorlalio.business.zdsmaterial.accept.bean.AcceptEntity;
import com.lorlalio.business.zdsmaterial.accept.service.IAcceptService;
import com.lorlalio.business.zdsmaterial.erp.bean.ContractEntity;
import com.lorlalio.business.zdsmaterial.erp.service.IContractService;
import com.lorlalio.business.zdsmaterial.pricelib.bean.PriceCheckEntity;
import com.lorlalio.business.zdsmaterial.pricelib.enums.OutFlagEnum;
import com.lorlalio.business.zdsmaterial.pricelib.mapper.PriceCheckMapper;
import com.lorlalio.business.zdsmaterial.pricelib.service.IPriceCheckService;
import com.lorlalio.business.zdsmaterial.util.DateUtils;
import com.lorlalio.foundation.share.api.IProjectSetApi;
import com.lorlalio.foundation.share.api.IShareMaterialApi;
import com.lorlalio.foundation.share.vo.MaterialCategoryVO;
import com.lorlalio.foundation.share.vo.dto.ProjectPoolDTO;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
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

/**
 * @描述 材料多规格验收Service实现类
 */
@Service("priceCheckService")
public class PriceCheckServiceImpl extends BaseServiceImpl<PriceCheckMapper, PriceCheckEntity> implements IPriceCheckService {

    /**
     * Acceptance bill service, used only when no date is given, to read every approved bill.
     */
    @Autowired
    private IAcceptService checkService;

    @Autowired
    private IContractService contractService;

    @Autowired
    private IShareMaterialApi materialApi;

    /**
     * Logs the raw material-category and project responses and the derived inner-code map.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IProjectSetApi projectSetApi;

    @Override
    public void savePriceCheckByTiming(Date nowDate) {
        // Only filled and used in the no-date branch.
        QueryParam queryParam = new QueryParam();
        List<AcceptEntity> checkEntityList;
        if(nowDate!=null){
            // The mapper receives the given date offset by -1 via DateUtils.calculationDay, not
            // the date itself.
            Date qDate = DateUtils.calculationDay(nowDate,-1);
            checkEntityList = baseMapper.getCheckListByTime(qDate);
        }else{
            // With a null date, every bill matching the approved-bill condition is reprocessed, so
            // the whole table is rebuilt.
            queryParam.getComplexParams().add(ComplexParam.getApprovedComplexParam("and"));
            checkEntityList = checkService.queryList(queryParam, false);
        }

        if (CollectionUtils.isEmpty(checkEntityList)) {
            return;
        }

        List<Long> checkIdList = checkEntityList.stream().map(AcceptEntity::getId).collect(Collectors.toList());
        // Details are fetched for the selected acceptance bill ids, not for contract ids.
        List<AcceptDetailEntity> detailEntityList = baseMapper.getCheckDetailListByContractId(checkIdList);
        if (CollectionUtils.isEmpty(detailEntityList)) {
            return;
        }

        //查询材料内码
        List<Long> materialTypeIdList = detailEntityList.stream().map(AcceptDetailEntity::getMaterialTypeId).distinct().collect(Collectors.toList());
        // The category ids come from a distinct list, so each category is requested once.
        CommonResponse<List<MaterialCategoryVO>> materialResponse = materialApi.queryCategoryListByIds(materialTypeIdList);
        Map<Long,String> materialCategoryMap = new HashMap<>();
        logger.info("查询材料内码，查询结果：{}", JSONObject.toJSONString(materialResponse));
        // If the call fails the map stays empty, every record gets a null inner code, and the run
        // still continues.
        if(materialResponse.isSuccess()){
            List<MaterialCategoryVO> materialCategoryVOList = materialResponse.getData();
            // Categories with a null inner code are filtered out because Collectors.toMap throws
            // on null values; a duplicate id keeps the later entry.
            materialCategoryMap = materialCategoryVOList.stream().filter(t -> t.getInnerCode() != null).collect(Collectors.toMap(MaterialCategoryVO::getId,MaterialCategoryVO::getInnerCode,(key1,key2) -> key2));
        }
        logger.info("查询材料内码转map，转换结果：{}", JSONObject.toJSONString(materialCategoryMap));

        // Details without a material id are dropped here, so they never become price-check
        // records.
        Map<Long, List<AcceptDetailEntity>> detailMap = detailEntityList.stream().filter(map -> map.getMaterialId() != null).collect(Collectors.groupingBy(AcceptDetailEntity::getAcceptId));
        // Collects distinct non-null contract ids so contracts are fetched in one query.
        List<Long> contractIdList = checkEntityList.stream().filter(map -> map.getContractId() != null).map(AcceptEntity::getContractId).distinct().collect(Collectors.toList());

        //根据项目ids 获取项目地址
        List<Long> projectIdList = checkEntityList.stream().map(AcceptEntity::getProjectId).distinct().collect(Collectors.toList());
        CommonResponse<List<ProjectPoolDTO>> projectResponse = projectSetApi.getProjectListIds(projectIdList);
        logger.info("查询项目地址，查询结果：{}", JSONObject.toJSONString(projectResponse));
        Map<Long,String> projectAreaMap = new HashMap<>();
        Map<Long,String> projectAreaNameMap = new HashMap<>();
        // On failure both area maps stay empty and area fields are saved as null.
        if(projectResponse.isSuccess()){
            List<ProjectPoolDTO> projectPoolList = projectResponse.getData();
            // Empty as well as null areas are filtered, again because toMap rejects null values.
            projectAreaMap = projectPoolList.stream().filter(t-> StringUtils.isNotEmpty(t.getArea())).collect(Collectors.toMap(ProjectPoolDTO::getId,ProjectPoolDTO::getArea,(key1,key2) -> key2));
            projectAreaNameMap = projectPoolList.stream().filter(t-> StringUtils.isNotEmpty(t.getAreaName())).collect(Collectors.toMap(ProjectPoolDTO::getId,ProjectPoolDTO::getAreaName,(key1,key2) -> key2));
        }



        // Remains null when no bill has a contract. The lookup below runs only for a non-null
        // contract id, and in that case the id list was non-empty and the map was built.
        Map<Long, ContractEntity> contractMap = null;
        if (CollectionUtils.isNotEmpty(contractIdList)) {
            QueryWrapper<ContractEntity> queryContractWrapper = new QueryWrapper<>();
            queryContractWrapper.in("id", contractIdList);
            List<ContractEntity> contractList = contractService.list(queryContractWrapper);
            contractMap = contractList.stream().collect(Collectors.toMap(ContractEntity::getId, Function.identity()));
        }
        List<PriceCheckEntity> saveEntityList = new ArrayList<>();
        for (AcceptEntity entity : checkEntityList) {
            // A bill with no remaining details, for example when all its details lacked a material
            // id, produces no records.
            List<AcceptDetailEntity> entityDetailList = detailMap.get(entity.getId());
            if (CollectionUtils.isEmpty(entityDetailList)) {
                continue;
            }
            for (AcceptDetailEntity detailEntity : entityDetailList) {
                PriceCheckEntity priceCheckEntity = new PriceCheckEntity();
                priceCheckEntity.setArea(projectAreaMap.get(entity.getProjectId()));
                priceCheckEntity.setAreaName(projectAreaNameMap.get(entity.getProjectId()));
                // The acceptance bill's code and state are copied. The state decides whether the
                // final delete removes the row.
                priceCheckEntity.setCheckCode(entity.getBillCode());
                priceCheckEntity.setBillState(entity.getBillState());

                priceCheckEntity.setProjectId(entity.getProjectId());
                priceCheckEntity.setProjectName(entity.getProjectName());
                priceCheckEntity.setProjectCode(entity.getProjectCode());
                priceCheckEntity.setOrgId(entity.getOrgId());
                priceCheckEntity.setOrgName(entity.getOrgName());
                priceCheckEntity.setParentOrgId(entity.getParentOrgId());
                priceCheckEntity.setParentOrgName(entity.getParentOrgName());
                priceCheckEntity.setParentOrgCode(entity.getParentOrgCode());
                priceCheckEntity.setSupplierId(entity.getSupplierId());
                priceCheckEntity.setSupplierName(entity.getSupplierName());
                priceCheckEntity.setCheckDate(entity.getPickupDate());

                priceCheckEntity.setSourceId(entity.getId());
                priceCheckEntity.setSourceDetailId(detailEntity.getId());

                // Check type is 1 for a bill without a contract and 0 for one with a contract.
                if(entity.getContractId()==null){
                    priceCheckEntity.setCheckType(1);
                }
                if (entity.getContractId() != null) {
                    priceCheckEntity.setCheckType(0);
                }
                // The contract name is set only when the contract query actually returned that id;
                // otherwise it stays null.
                if (entity.getContractId() != null && contractMap.containsKey(entity.getContractId())) {
                    ContractEntity contractEntity = contractMap.get(entity.getContractId());
                    priceCheckEntity.setContractName(contractEntity.getContractName());
                }
                priceCheckEntity.setMaterialId(detailEntity.getMaterialId());
                priceCheckEntity.setMaterialCode(detailEntity.getMaterialCode());
                priceCheckEntity.setMaterialName(detailEntity.getMaterialName());
                priceCheckEntity.setMaterialTypeId(detailEntity.getMaterialTypeId());
                priceCheckEntity.setMaterialTypeName(detailEntity.getMaterialTypeName());
                // The inner code is looked up by the detail's material category id.
                priceCheckEntity.setInnerCode(materialCategoryMap.get(detailEntity.getMaterialTypeId()));
                priceCheckEntity.setSpec(detailEntity.getPropertyValue());
                priceCheckEntity.setUnitId(detailEntity.getDetailUnitId());
                priceCheckEntity.setUnitName(detailEntity.getDetailUnitName());
                priceCheckEntity.setCheckNum(detailEntity.getCheckNum());
                priceCheckEntity.setCheckPrice(detailEntity.getDetailPrice());
                priceCheckEntity.setCheckMny(detailEntity.getDetailMny());
                priceCheckEntity.setCheckTaxRate(detailEntity.getDetailTaxRate());
                priceCheckEntity.setCheckTaxMny(detailEntity.getDetailTaxMny());
                priceCheckEntity.setCheckTaxPrice(detailEntity.getDetailTaxPrice());
                priceCheckEntity.setMemo(detailEntity.getMemo());
                // Every record starts without an id. The matching step below gives it the existing
                // id when its source detail was saved before.
                priceCheckEntity.setId(null);
                priceCheckEntity.setCreateTime(null);
                priceCheckEntity.setCreateUserCode(null);
                priceCheckEntity.setUpdateTime(null);
                priceCheckEntity.setUpdateUserCode(null);
                // The detail's dr value is carried over unchanged.
                priceCheckEntity.setDr(detailEntity.getDr());
                // The out flag is reset to the 未移除 code on every run, including for rows being
                // updated.
                priceCheckEntity.setOutFlag(OutFlagEnum.未移除.getCode());
                saveEntityList.add(priceCheckEntity);
            }
        }
        // Nothing to save when no bill had usable details.
        if (CollectionUtils.isEmpty(saveEntityList)) {
            return;
        }
        // 已存在的来源明细沿用原记录id，改为更新
        List<Long> sourceDetailIdList = saveEntityList.stream().map(PriceCheckEntity::getSourceDetailId).collect(Collectors.toList());
        // Finds existing price-check rows for the same source detail ids.
        QueryParam priceParam = new QueryParam();
        priceParam.getParams().put("sourceDetailId", new Parameter("in", sourceDetailIdList));
        List<PriceCheckEntity> queryPriceList = super.queryList(priceParam, false);
        if (CollectionUtils.isNotEmpty(queryPriceList)) {
            // If several existing rows share a source detail id, the last one read wins and only
            // that row is updated.
            Map<Long, PriceCheckEntity> queryPriceMap = queryPriceList.stream().collect(Collectors.toMap(PriceCheckEntity::getSourceDetailId, Function.identity(), (key1, key2) -> key2));
            for (PriceCheckEntity entity : saveEntityList) {
                PriceCheckEntity queryEntity = queryPriceMap.get(entity.getSourceDetailId());
                if (queryEntity != null) {
                    entity.setId(queryEntity.getId());
                }
            }
        }
        // Records holding an id are updated and those without one are inserted.
        super.saveOrUpdateBatch(saveEntityList);
        // 删除既非审批通过也非已提交状态的记录
        QueryWrapper<PriceCheckEntity> queryWrapper = new QueryWrapper<>();
        // The condition covers only bill_state, so the delete runs across the whole table and not
        // just this batch. A record saved a moment ago from a bill in any other state is also
        // removed. For example, a detail from a bill still in draft is written and then deleted in
        // the same call.
        queryWrapper.notIn("bill_state", new Object[]{BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode()});
        baseMapper.delete(queryWrapper);
    }
}
