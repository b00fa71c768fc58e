/*
 * Builds and queries a material price library from three sources: contract detail lines that a
 * timed job copies into this service's own table, and check and settlement price rows read through
 * their own services. The timed job turns contracts into one price row per detail line, adds the
 * category inner code, project area and settlement date, and upserts each row by source detail id.
 * The read methods parse and strip the startDate and endDate params, resolve the permitted org
 * ids, load each source, aggregate per material or per date, and page the result in memory.
 * Removal sets an out flag, and each of the three source queries used by the read methods filters
 * on that flag.
 */
package com.lorlalio.business.promaterial.pricelib.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.promaterial.contract.bean.ContractDetailEntity;
import com.lorlalio.business.promaterial.contract.bean.ContractEntity;
import com.lorlalio.business.promaterial.contract.enums.MaterialContractTypeEnum;
import com.lorlalio.business.promaterial.contract.service.IContractDetailService;
import com.lorlalio.business.promaterial.contract.service.IContractService;
import com.lorlalio.business.promaterial.pricelib.bean.PriceCheckEntity;
import com.lorlalio.business.promaterial.pricelib.bean.PriceContractEntity;
import com.lorlalio.business.promaterial.pricelib.bean.PriceGuideDetailEntity;
import com.lorlalio.business.promaterial.pricelib.bean.PriceSettlementEntity;
import com.lorlalio.business.promaterial.pricelib.enums.OutFlagEnum;
import com.lorlalio.business.promaterial.pricelib.mapper.PriceContractMapper;
import com.lorlalio.business.promaterial.pricelib.service.IPriceCheckService;
import com.lorlalio.business.promaterial.pricelib.service.IPriceContractService;
import com.lorlalio.business.promaterial.pricelib.service.IPriceGuideDetailService;
import com.lorlalio.business.promaterial.pricelib.service.IPriceSettlementService;
import com.lorlalio.business.promaterial.pricelib.vo.PriceCheckVO;
import com.lorlalio.business.promaterial.pricelib.vo.PriceContractVO;
import com.lorlalio.business.promaterial.pricelib.vo.PriceLibVO;
import com.lorlalio.business.promaterial.pricelib.vo.PriceSettlementVO;
import com.lorlalio.business.promaterial.pricelib.vo.PriceTrendVo;
import com.lorlalio.business.promaterial.settlement.bean.SettlementEntity;
import com.lorlalio.business.promaterial.settlement.service.ISettlementService;
import com.lorlalio.business.promaterial.utils.DateUtils;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IPriceDepotPowerSetApi;
import com.lorlalio.foundation.share.api.IProjectSetApi;
import com.lorlalio.foundation.share.api.IShareMaterialApi;
import com.lorlalio.foundation.share.vo.MaterialCategoryVO;
import com.lorlalio.foundation.share.vo.dto.ProjectPoolDTO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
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

@Service("priceContractService")
public class PriceContractServiceImpl extends BaseServiceImpl<PriceContractMapper, PriceContractEntity> implements IPriceContractService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IContractService contractService;

    @Autowired
    private IContractDetailService contractDetailService;

    @Autowired
    private IShareMaterialApi materialApi;

    @Autowired
    private IProjectSetApi projectSetApi;

    @Autowired
    private ISettlementService settlementService;

    /**
     * Resolves the org ids whose price data the current org may see; only queryOrgIdList uses it.
     */
    @Autowired
    private IPriceDepotPowerSetApi priceDepotPowerSetApi;

    /**
     * Owns the check price rows. This class reads them for aggregation and sets their out flag on
     * removal.
     */
    @Autowired
    private IPriceCheckService priceCheckService;

    /**
     * Owns the settlement price rows. This class reads them for aggregation and sets their out
     * flag on removal.
     */
    @Autowired
    private IPriceSettlementService priceSettlementService;

    @Autowired
    private IPriceGuideDetailService priceGuideDetailService;

    /**
     * Supplies the child orgs of the current org, which decide whether a detail row gets a link;
     * only getMyOrgList uses it.
     */
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Syncs contract detail lines into the price table. With a date, contracts come from the
     * mapper's time query, called with the date shifted by -1 through DateUtils.calculationDay.
     * With null, contracts come from contractService filtered by
     * ComplexParam.getApprovedComplexParam. Each detail line that has a material becomes one row
     * keyed by sourceDetailId, so a rerun updates rows instead of duplicating them. An empty stage
     * (no contracts, no details, no rows built) returns early and writes nothing.
     */
    @Override
    public void savePriceContractByTiming(Date date) {
        logger.info("========================价格库合同明细定时任务执行开始===========================");

        QueryParam queryParam = new QueryParam();
        // Stays empty when date is null, so the log line for a full sync shows an empty execution
        // date.
        String outLogDate = "";
        List<ContractEntity> contractEntityList;

        if (date != null) {
            // 根据日期查询数据
            Date qDate = DateUtils.calculationDay(date, -1);
            outLogDate = DateUtils.transformationDefaultDate(date);
            logger.info("执行定时任务，查询参数：{}", qDate);
            contractEntityList = baseMapper.getContractListByTime(qDate);
        } else {
            // 查询全部已审批数据
            queryParam.getComplexParams().add(ComplexParam.getApprovedComplexParam("and"));
            contractEntityList = contractService.queryList(queryParam, false);
        }

        logger.info("执行日期：{}，查询合同结果：{}", outLogDate, JSONObject.toJSONString(contractEntityList));
        if (CollectionUtils.isEmpty(contractEntityList)) {
            return;
        }

        // Details for all contract ids are fetched in one query rather than one per contract;
        // further down they are regrouped by contract id.
        List<Long> contractIdList = contractEntityList.stream().map(BaseEntity::getId).collect(Collectors.toList());
        List<ContractDetailEntity> detailEntityList = baseMapper.getContractDetailListByContractId(contractIdList);
        if (CollectionUtils.isEmpty(detailEntityList)) {
            return;
        }

        // 查询材料内码
        List<Long> materialTypeIdList = detailEntityList.stream().map(ContractDetailEntity::getMaterialTypeId).distinct().collect(Collectors.toList());
        // Category ids are de-duplicated before the remote call. Categories with a null inner code
        // are left out of the map, and on a duplicate id the later entry wins. If the call fails
        // the map stays empty and every row gets a null inner code.
        CommonResponse<List<MaterialCategoryVO>> materialResponse = materialApi.queryCategoryListByIds(materialTypeIdList);
        Map<Long, String> materialCategoryMap = new HashMap<>();

        logger.info("查询材料内码，查询结果：{}", JSONObject.toJSONString(materialResponse));
        if (materialResponse.isSuccess()) {
            List<MaterialCategoryVO> materialCategoryVOList = materialResponse.getData();
            materialCategoryMap = materialCategoryVOList.stream().filter(t -> t.getInnerCode() != null)
                    .collect(Collectors.toMap(MaterialCategoryVO::getId, MaterialCategoryVO::getInnerCode, (key1, key2) -> key2));
        }

        // 查询项目地址
        List<Long> projectIdList = contractEntityList.stream().map(ContractEntity::getProjectId).distinct().collect(Collectors.toList());
        // One response fills two maps per project id, area code and area name, and each skips
        // blank values. A project with a name but no code therefore gets only areaName set. A
        // failed call leaves both maps empty, so both fields stay null.
        CommonResponse<List<ProjectPoolDTO>> projectResponse = projectSetApi.getProjectListIds(projectIdList);
        logger.info("查询项目地址，查询结果：{}", JSONObject.toJSONString(projectResponse));
        Map<Long, String> projectAreaMap = new HashMap<>();
        Map<Long, String> projectAreaNameMap = new HashMap<>();
        if (projectResponse.isSuccess()) {
            List<ProjectPoolDTO> projectPoolList = projectResponse.getData();
            projectAreaMap = projectPoolList.stream().filter(t -> StringUtils.isNotEmpty(t.getArea())).collect(Collectors.toMap(BaseVO::getId, ProjectPoolDTO::getArea, (key1, key2) -> key2));
            projectAreaNameMap = projectPoolList.stream().filter(t -> StringUtils.isNotEmpty(t.getAreaName())).collect(Collectors.toMap(BaseVO::getId, ProjectPoolDTO::getAreaName, (key1, key2) -> key2));
        }

        // 查询结算日期
        QueryParam settleParam = new QueryParam();
        // Settlements are matched by contract id, signature_type 1 and a committed or passed bill
        // state; only their settlement date is used.
        settleParam.getParams().put("contract_id", new Parameter("in", contractIdList));
        settleParam.getParams().put("signature_type", new Parameter("eq", 1));
        settleParam.getParams().put("bill_state", new Parameter("in", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode())));
        List<SettlementEntity> settlementEntityList = settlementService.queryList(settleParam, false);
        Map<Long, Date> settlementDateMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(settlementEntityList)) {
            // When a contract has several matching settlements, the one that comes last in the
            // returned list wins, because the merge function keeps the second value. Example: for
            // contract 7, settlements A then B in list order give contract 7 the date of B.
            settlementDateMap = settlementEntityList.stream()
                    .collect(Collectors.toMap(SettlementEntity::getContractId, SettlementEntity::getSettlementDate, (key1, key2) -> key2));
        }

        // Details are grouped per contract so each row can be built from its contract header plus
        // one line. A contract with no details produces no rows.
        Map<Long, List<ContractDetailEntity>> detailMap = detailEntityList.stream()
                .collect(Collectors.groupingBy(ContractDetailEntity::getContractId));
        List<PriceContractEntity> saveEntityList = new ArrayList<>();
        for (ContractEntity entity : contractEntityList) {
            List<ContractDetailEntity> entityDetailList = detailMap.get(entity.getId());
            if (CollectionUtils.isEmpty(entityDetailList)) {
                continue;
            }

            for (ContractDetailEntity detailEntity : entityDetailList) {
                // Lines without a material id produce no price row, because the library aggregates
                // by material id.
                if (detailEntity.getMaterialId() == null) {
                    continue;
                }

                // Header fields are copied from the contract first, then line fields are laid over
                // them. Area, area name and settlement date are looked up by project or contract
                // id and are null when there is no match.
                PriceContractEntity priceContractEntity = BeanMapper.map(entity, PriceContractEntity.class);
                priceContractEntity.setArea(projectAreaMap.get(entity.getProjectId()));
                priceContractEntity.setAreaName(projectAreaNameMap.get(entity.getProjectId()));
                priceContractEntity.setSourceId(entity.getId());
                priceContractEntity.setSourceDetailId(detailEntity.getId());
                priceContractEntity.setTargetResultId(entity.getTargetResultId());
                priceContractEntity.setMaterialId(detailEntity.getMaterialId());
                priceContractEntity.setMaterialCode(detailEntity.getMaterialCode());
                priceContractEntity.setMaterialName(detailEntity.getMaterialName());
                priceContractEntity.setMaterialTypeId(detailEntity.getMaterialTypeId());
                priceContractEntity.setMaterialTypeName(detailEntity.getMaterialTypeName());
                priceContractEntity.setInnerCode(materialCategoryMap.get(detailEntity.getMaterialTypeId()));
                priceContractEntity.setSpec(detailEntity.getSpec());
                priceContractEntity.setUnitId(detailEntity.getUnitId());
                priceContractEntity.setUnitName(detailEntity.getUnitName());
                priceContractEntity.setBrand(detailEntity.getBrand());
                priceContractEntity.setContractNum(detailEntity.getNum());
                priceContractEntity.setContractPrice(detailEntity.getPrice());
                priceContractEntity.setContractMny(detailEntity.getMoney());
                priceContractEntity.setContractTaxRate(detailEntity.getDetailTaxRate());
                priceContractEntity.setContractTaxMny(detailEntity.getDetailTaxMny());
                priceContractEntity.setContractTaxPrice(detailEntity.getDetailTaxPrice());
                priceContractEntity.setMemo(detailEntity.getMemo());
                priceContractEntity.setSettlementDate(settlementDateMap.get(entity.getId()));
                // New rows start as not removed. For a row that already exists, the stored flag is
                // copied back below, so a manual removal survives the resync.
                priceContractEntity.setOutFlag(OutFlagEnum.未移除.getCode());
                // The mapped contract carries the contract's own id and audit fields. Clearing
                // them makes the row an insert, unless a matching existing row found below
                // supplies the id and creation info.
                priceContractEntity.setId(null);
                priceContractEntity.setCreateTime(null);
                priceContractEntity.setCreateUserCode(null);
                priceContractEntity.setUpdateTime(null);
                priceContractEntity.setUpdateUserCode(null);
                // dr comes from the detail line, not the contract, and decides below whether the
                // synced row is deleted after saving.
                priceContractEntity.setDr(detailEntity.getDr());

                saveEntityList.add(priceContractEntity);
            }
        }

        if (CollectionUtils.isEmpty(saveEntityList)) {
            return;
        }

        // Existing price rows are found by sourceDetailId in one query, and on duplicates the
        // later row is kept. A match copies id, outFlag, createTime and createUserCode onto the
        // new row, so saveOrUpdateBatch updates it in place and keeps its removal state and
        // creator.
        List<Long> sourceDetailIdList = saveEntityList.stream().map(PriceContractEntity::getSourceDetailId).collect(Collectors.toList());
        QueryParam priceParam = new QueryParam();
        priceParam.getParams().put("sourceDetailId", new Parameter("in", sourceDetailIdList));
        List<PriceContractEntity> queryPriceList = super.queryList(priceParam, false);
        if (CollectionUtils.isNotEmpty(queryPriceList)) {
            Map<Long, PriceContractEntity> queryPriceMap = queryPriceList.stream()
                    .collect(Collectors.toMap(PriceContractEntity::getSourceDetailId, Function.identity(), (key1, key2) -> key2));
            for (PriceContractEntity entity : saveEntityList) {
                PriceContractEntity queryEntity = queryPriceMap.get(entity.getSourceDetailId());
                if (queryEntity != null) {
                    entity.setId(queryEntity.getId());
                    entity.setOutFlag(queryEntity.getOutFlag());
                    entity.setCreateTime(queryEntity.getCreateTime());
                    entity.setCreateUserCode(queryEntity.getCreateUserCode());
                }
            }
        }
        logger.info("入库数据：{}", JSONObject.toJSONString(saveEntityList));
        // Rows with a null id are inserted; rows that matched an existing sourceDetailId are
        // updated.
        super.saveOrUpdateBatch(saveEntityList);

        // After saving, deletes every price contract row whose bill_state is neither committed nor
        // passed. The wrapper carries no other condition, so the deletion is not limited to the
        // rows just synced.
        QueryWrapper<PriceContractEntity> wrapper = new QueryWrapper<>();
        wrapper.notIn("bill_state", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
        super.remove(wrapper, false);
        // Rows whose source line has a non-zero dr are first saved with the rest, then removed by
        // the ids read from the entities after saveOrUpdateBatch.
        List<Long> delIdList = saveEntityList.stream().filter(t -> t.getDr() != 0).map(PriceContractEntity::getId).collect(Collectors.toList());
        logger.info("删除数据id：{}", JSONObject.toJSONString(delIdList));
        if (CollectionUtils.isNotEmpty(delIdList)) {
            super.removeByIds(delIdList, false);
        }

        logger.info("========================价格库合同明细定时任务执行结束===========================");
    }

    /**
     * Returns one page of per-material aggregates. startDate and endDate are required and parsed
     * with DateUtils.createDate. Both are removed from the caller's map so the entries left can be
     * copied as filters into each source query. Unlike checkQueryParam, this method does not
     * require materialId. The whole list is built and then sliced in memory: total is the full
     * size, and page 2 with size 10 skips 10 entries and takes entries 11 to 20.
     */
    @Override
    public IPage<PriceLibVO> queryPriceLibListByTime(QueryParam param) {
        logger.info("查询价格库，查询参数：{}", JSONObject.toJSONString(param));

        Map<String, Parameter> paramMap = param.getParams();
        if (paramMap.containsKey("startDate") && paramMap.containsKey("endDate")) {
            Date startDate = DateUtils.createDate(paramMap.get("startDate").getValue().toString());
            Date endDate = DateUtils.createDate(paramMap.get("endDate").getValue().toString());
            paramMap.remove("startDate");
            paramMap.remove("endDate");

            // The permitted org ids are resolved on each request from the current org and passed
            // to all three source queries.
            List<Long> orgIdList = queryOrgIdList();
            List<PriceLibVO> priceLibList = queryPriceLibListAll(startDate, endDate, orgIdList, param);
            logger.info("查询价格库，返回：{}", JSONObject.toJSONString(priceLibList));

            IPage<PriceLibVO> pageDate = new Page<>(param.getPageIndex(), param.getPageSize(), priceLibList.size());
            pageDate.setRecords(priceLibList.stream().skip((param.getPageIndex() - 1) * param.getPageSize())
                    .limit(param.getPageSize()).collect(Collectors.toList()));
            return pageDate;
        } else {
            throw new BusinessException("查询日期不能为空");
        }
    }

    /**
     * Uses the same parsing and aggregation as queryPriceLibListByTime but returns the full
     * material-code-sorted list without paging. A missing startDate or endDate throws the same
     * BusinessException.
     */
    @Override
    public List<PriceLibVO> queryPriceLibListByTimeExcel(QueryParam param) {
        logger.info("查询价格库，查询参数：{}", JSONObject.toJSONString(param));

        Map<String, Parameter> paramMap = param.getParams();
        if (paramMap.containsKey("startDate") && paramMap.containsKey("endDate")) {
            Date startDate = DateUtils.createDate(paramMap.get("startDate").getValue().toString());
            Date endDate = DateUtils.createDate(paramMap.get("endDate").getValue().toString());
            paramMap.remove("startDate");
            paramMap.remove("endDate");

            List<Long> orgIdList = queryOrgIdList();
            List<PriceLibVO> priceLibList = queryPriceLibListAll(startDate, endDate, orgIdList, param);
            return priceLibList;
        } else {
            throw new BusinessException("查询日期不能为空");
        }
    }

    /**
     * Aggregates a single material. checkQueryParam requires startDate, endDate and materialId,
     * and materialId stays in the param map, so every source query filters by it. The first entry
     * of the code-sorted list is returned. If no contract, check or settlement row matched, the
     * list is empty and the method throws.
     */
    @Override
    public PriceLibVO queryPriceLibDetail(QueryParam param) {
        Map<String, Date> checkMap = checkQueryParam(param);
        Date startDate = checkMap.get("startDate");
        Date endDate = checkMap.get("endDate");
        List<Long> orgIdList = queryOrgIdList();
        List<PriceLibVO> priceLibList = queryPriceLibListAll(startDate, endDate, orgIdList, param);
        if (CollectionUtils.isEmpty(priceLibList)) {
            throw new BusinessException("查询详情失败！");
        }
        return priceLibList.get(0);
    }

    /**
     * Builds aggregates with no org restriction: orgIdList is null, and each source query skips
     * the orgId filter when the list has no entries. materialTypeId is a comma-separated list
     * matched against innerCode with like_right. For example, "01,0203" yields one and-group
     * holding two or-branches, one per value. A null or empty argument adds no innerCode
     * condition.
     */
    @Override
    public List<PriceLibVO> queryPriceLibList(Date startDate, Date endDate, String materialTypeId) {
        QueryParam queryParam = new QueryParam();
        if (StringUtils.isNotEmpty(materialTypeId)) {
            String[] materialTypeIdList = materialTypeId.split(",");

            ComplexParam c1 = new ComplexParam();
            c1.setLogic("and");
            for (String str : materialTypeIdList) {
                ComplexParam c2 = new ComplexParam();
                c2.setLogic("or");
                c2.getParams().put("innerCode", new Parameter("like_right", str));
                c1.getComplexParams().add(c2);
            }
            queryParam.getComplexParams().add(c1);
        }

        return queryPriceLibListAll(startDate, endDate, null, queryParam);
    }

    /**
     * Pages the contract price rows of one material. Without a caller order, rows sort by
     * signDate, then contractMny, both descending. The query returns every matching row and the
     * page is cut in memory, so total is the full row count. A row gets a contract card link only
     * when its orgId is among the current org's children from getMyOrgList; other rows keep a null
     * contractUrl.
     */
    @Override
    public IPage<PriceContractVO> queryPriceContractListDetail(QueryParam param) {
        Map<String, Date> checkMap = checkQueryParam(param);
        Date startDate = checkMap.get("startDate");
        Date endDate = checkMap.get("endDate");

        if (param.getOrderMap().isEmpty()) {
            param.getOrderMap().put("signDate", "desc");
            param.getOrderMap().put("contractMny", "desc");
        }

        List<Long> orgIdList = queryOrgIdList();
        List<PriceContractEntity> priceContractList = queryPriceContractList(startDate, orgIdList, param);
        // The page is created with the full row count before slicing; an empty result returns this
        // page with no records.
        IPage<PriceContractVO> pageDate = new Page<>(param.getPageIndex(), param.getPageSize(), priceContractList.size());
        if (CollectionUtils.isEmpty(priceContractList)) {
            return pageDate;
        }

        List<PriceContractVO> voList = BeanMapper.mapList(priceContractList, PriceContractVO.class);
        List<Long> myOrgList = getMyOrgList();
        for (PriceContractVO vo : voList) {
            // targetType is 1 when the row has no targetResultId and 0 otherwise, and it is passed
            // in the link's query string.
            int targetType = vo.getTargetResultId() == null ? 1 : 0;

            String url = "/ejc-promaterial-frontend/#/contractMaterial/contractApprove?id=" + vo.getSourceId()
                    + "&supplementFlag=" + vo.getSupplementFlag()
                    + "&performanceStatus=" + vo.getPerformanceStatus()
                    + "&targetType=" + targetType;
            // Rows whose contractType equals the code of MaterialContractTypeEnum.混凝土 use the
            // contractConcrete route; all others keep the contractMaterial route with the same
            // query string. Example: sourceId 42, supplementFlag 0, performanceStatus 2 and no
            // targetResultId give ...?id=42&supplementFlag=0&performanceStatus=2&targetType=1.
            if (MaterialContractTypeEnum.混凝土.getCode().equals(vo.getContractType())) {
                url = "/ejc-promaterial-frontend/#/contractConcrete/contractApprove?id=" + vo.getSourceId()
                        + "&supplementFlag=" + vo.getSupplementFlag()
                        + "&performanceStatus=" + vo.getPerformanceStatus()
                        + "&targetType=" + targetType;
            }
            if (myOrgList.contains(vo.getOrgId())) {
                vo.setContractUrl(url);
            }
        }
        pageDate.setRecords(voList.stream().skip((param.getPageIndex() - 1) * param.getPageSize())
                .limit(param.getPageSize()).collect(Collectors.toList()));
        return pageDate;
    }

    /**
     * Pages the check price rows of one material whose checkDate lies between startDate and
     * endDate. Without a caller order, rows sort by checkDate, then checkMny, both descending.
     * Paging is done in memory over the full list, as in the contract detail query.
     */
    @Override
    public IPage<PriceCheckVO> queryPriceCheckListDetail(QueryParam param) {
        Map<String, Date> checkMap = checkQueryParam(param);
        Date startDate = checkMap.get("startDate");
        Date endDate = checkMap.get("endDate");

        if (param.getOrderMap().isEmpty()) {
            param.getOrderMap().put("checkDate", "desc");
            param.getOrderMap().put("checkMny", "desc");
        }

        List<Long> orgIdList = queryOrgIdList();
        List<PriceCheckEntity> list = queryPriceCheckList(startDate, endDate, orgIdList, param);
        IPage<PriceCheckVO> pageDate = new Page<>(param.getPageIndex(), param.getPageSize(), list.size());
        if (CollectionUtils.isEmpty(list)) {
            return pageDate;
        }

        List<PriceCheckVO> voList = BeanMapper.mapList(list, PriceCheckVO.class);
        List<Long> myOrgList = getMyOrgList();
        for (PriceCheckVO vo : voList) {
            String url = null;
            // checkType 0 to 3 each select one card route keyed by sourceId. Any other value
            // leaves the URL null, and the URL is only set for rows of child orgs.
            if (vo.getCheckType() == 0) {
                url = "/ejc-promaterial-frontend/#/check/contractCard?id=" + vo.getSourceId();
            } else if (vo.getCheckType() == 1) {
                url = "/ejc-promaterial-frontend/#/check/card?id=" + vo.getSourceId();
            } else if (vo.getCheckType() == 2) {
                url = "/ejc-promaterial-frontend/#/concreteCheck/contractCard?id=" + vo.getSourceId();
            } else if (vo.getCheckType() == 3) {
                url = "/ejc-promaterial-frontend/#/concreteCheck/card?id=" + vo.getSourceId();
            }
            if (myOrgList.contains(vo.getOrgId())) {
                vo.setCheckUrl(url);
            }
        }

        pageDate.setRecords(voList.stream().skip((param.getPageIndex() - 1) * param.getPageSize())
                .limit(param.getPageSize()).collect(Collectors.toList()));
        return pageDate;
    }

    /**
     * Pages the settlement rows of one material, with settlementDate between the two dates, after
     * merging rows that share source id, material, settle price and tax rate. Without a caller
     * order, rows sort by settlementDate, then settleMny, both descending.
     */
    @Override
    public IPage<PriceSettlementVO> queryPriceSettleListDetail(QueryParam param) {
        Map<String, Date> checkMap = checkQueryParam(param);
        Date startDate = checkMap.get("startDate");
        Date endDate = checkMap.get("endDate");

        if (param.getOrderMap().isEmpty()) {
            param.getOrderMap().put("settlementDate", "desc");
            param.getOrderMap().put("settleMny", "desc");
        }

        List<Long> orgIdList = queryOrgIdList();
        List<PriceSettlementEntity> list = queryPriceSettlementList(startDate, endDate, orgIdList, param);
        IPage<PriceSettlementVO> pageDate = new Page<>(param.getPageIndex(), param.getPageSize(), list.size());
        if (CollectionUtils.isEmpty(list)) {
            return pageDate;
        }

        // The merge key is the four values concatenated with no separator. For example, sourceId
        // 5, materialId 12, price 3.50 and rate 13 give "5123.5013". A later row with the same key
        // adds its num, mny and tax mny into the first row and appends its memo after a comma; the
        // first row object itself is changed. The merged list is taken from HashMap values, whose
        // iteration order is unspecified.
        Map<String, PriceSettlementEntity> map = new HashMap<>();
        for (PriceSettlementEntity entity : list) {
            String key = String.valueOf(entity.getSourceId()) + entity.getMaterialId() + entity.getSettlePrice() + entity.getSettleTaxRate();
            if (map.containsKey(key)) {
                PriceSettlementEntity value = map.get(key);
                value.setSettleNum(value.getSettleNum().add(entity.getSettleNum()));
                value.setSettleMny(value.getSettleMny().add(entity.getSettleMny()));
                value.setSettleTaxMny(value.getSettleTaxMny().add(entity.getSettleTaxMny()));
                value.setMemo(value.getMemo() + "," + entity.getMemo());
            } else {
                map.put(key, entity);
            }
        }
        List<PriceSettlementVO> voList = BeanMapper.mapList(new ArrayList<>(map.values()), PriceSettlementVO.class);
        // Total is reset to the merged count, because the page was created with the row count
        // before merging. Example: 5 rows collapsing into 3 give total 3.
        pageDate.setTotal(voList.size());
        List<Long> myOrgList = getMyOrgList();
        for (PriceSettlementVO vo : voList) {
            String url = null;
            // settlementType 0 and 1 pick the two route families. Within each, a null contractId
            // picks the no-contract card. Any other type leaves the URL null.
            if (vo.getSettlementType() == 0) {
                if (vo.getContractId() == null) {
                    url = "/ejc-promaterial-frontend/#/settlementList/settlementNoCard?id=" + vo.getSourceId();
                } else {
                    url = "/ejc-promaterial-frontend/#/settlementList/settlementCard?id=" + vo.getSourceId();
                }
            } else if (vo.getSettlementType() == 1) {
                if (vo.getContractId() == null) {
                    url = "/ejc-promaterial-frontend/#/concreteSettlementList/settlementNoCard?id=" + vo.getSourceId();
                } else {
                    url = "/ejc-promaterial-frontend/#/concreteSettlementList/settlementCard?id=" + vo.getSourceId();
                }
            }
            if (myOrgList.contains(vo.getOrgId())) {
                vo.setSettleUrl(url);
            }
        }

        pageDate.setRecords(voList.stream().skip((param.getPageIndex() - 1) * param.getPageSize())
                .limit(param.getPageSize()).collect(Collectors.toList()));
        return pageDate;
    }

    /**
     * Builds a contract price trend for one material. Rows are grouped by signDate, and each date
     * gets the first row's prices, the summed num, average prices (summed money over summed num, 4
     * places) and the max and min unit prices. Only the contract fields of each PriceTrendVo are
     * filled. The result is sorted by the formatted priceDate string.
     */
    @Override
    public List<PriceTrendVo> queryPriceTrendContractList(QueryParam param) {
        Map<String, Date> checkMap = checkQueryParam(param);
        Date startDate = checkMap.get("startDate");
        Date endDate = checkMap.get("endDate");
        List<Long> orgIdList = queryOrgIdList();

        Map<String, PriceTrendVo> trendMap = new HashMap<>();
        List<PriceContractEntity> priceContractList = queryPriceContractList(startDate, orgIdList, param);
        if (CollectionUtils.isNotEmpty(priceContractList)) {
            Map<Date, List<PriceContractEntity>> contractMap = priceContractList.stream()
                    .collect(Collectors.groupingBy(PriceContractEntity::getSignDate));

            for (Map.Entry<Date, List<PriceContractEntity>> entry : contractMap.entrySet()) {
                List<PriceContractEntity> list = entry.getValue();
                if (CollectionUtils.isEmpty(list)) {
                    continue;
                }

                // The first row's price and tax price are reported as the date's contractPrice and
                // contractTaxPrice, next to the aggregates.
                PriceContractEntity priceContractEntity = list.get(0);
                List<BigDecimal> priceList = list.stream().map(PriceContractEntity::getContractPrice).collect(Collectors.toList());
                List<BigDecimal> taxPriceList = list.stream().map(PriceContractEntity::getContractTaxPrice).collect(Collectors.toList());
                BigDecimal num = BigDecimal.ZERO;
                BigDecimal mny = BigDecimal.ZERO;
                BigDecimal taxMny = BigDecimal.ZERO;
                BigDecimal avgPrice = BigDecimal.ZERO;
                BigDecimal taxAvgPrice = BigDecimal.ZERO;

                for (PriceContractEntity entity : list) {
                    num = num.add(entity.getContractNum());
                    mny = mny.add(entity.getContractMny());
                    taxMny = taxMny.add(entity.getContractTaxMny());
                }

                // The averages stay zero when total num is zero, which avoids a division by zero.
                // Example: mny 300 over num 7 gives 42.8571, HALF_UP at scale 4.
                if (num.compareTo(BigDecimal.ZERO) != 0) {
                    avgPrice = mny.divide(num, 4, BigDecimal.ROUND_HALF_UP);
                    taxAvgPrice = taxMny.divide(num, 4, BigDecimal.ROUND_HALF_UP);
                }

                String dateStr = DateUtils.transformationDefaultDate(entry.getKey());
                PriceTrendVo vo;
                // If several Date keys format to the same string, they share one VO, and the group
                // handled later replaces the values set by the earlier one.
                if (trendMap.containsKey(dateStr)) {
                    vo = trendMap.get(dateStr);
                } else {
                    vo = new PriceTrendVo();
                    trendMap.put(dateStr, vo);
                }

                vo.setContractPrice(priceContractEntity.getContractPrice());
                vo.setContractTaxPrice(priceContractEntity.getContractTaxPrice());
                vo.setContractNum(num);
                vo.setContractAvgPrice(avgPrice);
                // Dividing by ONE at scale 4 only rescales the value: 3.14159 becomes 3.1416 and 5
                // becomes 5.0000.
                vo.setContractMaxPrice(Collections.max(priceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP));
                vo.setContractMinPrice(Collections.min(priceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP));
                vo.setContractTaxAvgPrice(taxAvgPrice);
                vo.setContractTaxMaxPrice(Collections.max(taxPriceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP));
                vo.setContractTaxMinPrice(Collections.min(taxPriceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP));
                vo.setPriceDate(DateUtils.transformationDefaultDate(entry.getKey()));
            }
        }

        List<PriceTrendVo> rtnList = new ArrayList<>(trendMap.values());
        if (CollectionUtils.isNotEmpty(rtnList)) {
            rtnList.sort(Comparator.comparing(PriceTrendVo::getPriceDate));
        }

        return rtnList;
    }

    /**
     * Runs the same per-date aggregation as the contract trend over check rows grouped by
     * checkDate within startDate and endDate. Only the check fields of each PriceTrendVo are
     * filled.
     */
    @Override
    public List<PriceTrendVo> queryPriceTrendCheckList(QueryParam param) {
        Map<String, Date> checkMap = checkQueryParam(param);
        Date startDate = checkMap.get("startDate");
        Date endDate = checkMap.get("endDate");

        List<Long> orgIdList = queryOrgIdList();
        Map<String, PriceTrendVo> trendMap = new HashMap<>();
        List<PriceCheckEntity> checkList = queryPriceCheckList(startDate, endDate, orgIdList, param);
        if (CollectionUtils.isNotEmpty(checkList)) {
            Map<Date, List<PriceCheckEntity>> priceCheckMap = checkList.stream()
                    .collect(Collectors.groupingBy(PriceCheckEntity::getCheckDate));

            for (Map.Entry<Date, List<PriceCheckEntity>> entry : priceCheckMap.entrySet()) {
                List<PriceCheckEntity> list = entry.getValue();
                if (CollectionUtils.isEmpty(list)) {
                    continue;
                }

                PriceCheckEntity priceCheckEntity = list.get(0);
                List<BigDecimal> priceList = list.stream().map(PriceCheckEntity::getCheckPrice).collect(Collectors.toList());
                List<BigDecimal> taxPriceList = list.stream().map(PriceCheckEntity::getCheckTaxPrice).collect(Collectors.toList());
                BigDecimal num = BigDecimal.ZERO;
                BigDecimal mny = BigDecimal.ZERO;
                BigDecimal taxMny = BigDecimal.ZERO;
                BigDecimal avgPrice = BigDecimal.ZERO;
                BigDecimal taxAvgPrice = BigDecimal.ZERO;

                for (PriceCheckEntity entity : list) {
                    num = num.add(entity.getCheckNum());
                    mny = mny.add(entity.getCheckMny());
                    taxMny = taxMny.add(entity.getCheckTaxMny());
                }

                if (num.compareTo(BigDecimal.ZERO) != 0) {
                    avgPrice = mny.divide(num, 4, BigDecimal.ROUND_HALF_UP);
                    taxAvgPrice = taxMny.divide(num, 4, BigDecimal.ROUND_HALF_UP);
                }

                String dateStr = DateUtils.transformationDefaultDate(entry.getKey());
                PriceTrendVo vo;
                if (trendMap.containsKey(dateStr)) {
                    vo = trendMap.get(dateStr);
                } else {
                    vo = new PriceTrendVo();
                    trendMap.put(dateStr, vo);
                }

                vo.setCheckPrice(priceCheckEntity.getCheckPrice());
                vo.setCheckTaxPrice(priceCheckEntity.getCheckTaxPrice());
                vo.setCheckNum(num);
                vo.setCheckAvgPrice(avgPrice);
                vo.setCheckMaxPrice(Collections.max(priceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP));
                vo.setCheckMinPrice(Collections.min(priceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP));
                vo.setCheckTaxAvgPrice(taxAvgPrice);
                vo.setCheckTaxMaxPrice(Collections.max(taxPriceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP));
                vo.setCheckTaxMinPrice(Collections.min(taxPriceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP));
                vo.setPriceDate(dateStr);
            }
        }

        List<PriceTrendVo> rtnList = new ArrayList<>(trendMap.values());
        if (CollectionUtils.isNotEmpty(rtnList)) {
            rtnList.sort(Comparator.comparing(PriceTrendVo::getPriceDate));
        }

        return rtnList;
    }

    /**
     * Runs the same per-date aggregation again over settlement rows grouped by settlementDate,
     * filling only the settle fields. Unlike queryPriceSettleListDetail, rows are not merged by
     * key here.
     */
    @Override
    public List<PriceTrendVo> queryPriceTrendSettleList(QueryParam param) {
        Map<String, Date> checkMap = checkQueryParam(param);
        Date startDate = checkMap.get("startDate");
        Date endDate = checkMap.get("endDate");

        List<Long> orgIdList = queryOrgIdList();
        Map<String, PriceTrendVo> trendMap = new HashMap<>();
        List<PriceSettlementEntity> settleList = queryPriceSettlementList(startDate, endDate, orgIdList, param);
        if (CollectionUtils.isNotEmpty(settleList)) {
            Map<Date, List<PriceSettlementEntity>> settleMap = settleList.stream()
                    .collect(Collectors.groupingBy(PriceSettlementEntity::getSettlementDate));

            for (Map.Entry<Date, List<PriceSettlementEntity>> entry : settleMap.entrySet()) {
                List<PriceSettlementEntity> list = entry.getValue();
                if (CollectionUtils.isEmpty(list)) {
                    continue;
                }

                PriceSettlementEntity settlementEntity = list.get(0);
                List<BigDecimal> priceList = list.stream().map(PriceSettlementEntity::getSettlePrice).collect(Collectors.toList());
                List<BigDecimal> taxPriceList = list.stream().map(PriceSettlementEntity::getSettleTaxPrice).collect(Collectors.toList());
                BigDecimal num = BigDecimal.ZERO;
                BigDecimal mny = BigDecimal.ZERO;
                BigDecimal taxMny = BigDecimal.ZERO;
                BigDecimal avgPrice = BigDecimal.ZERO;
                BigDecimal taxAvgPrice = BigDecimal.ZERO;

                for (PriceSettlementEntity entity : list) {
                    num = num.add(entity.getSettleNum());
                    mny = mny.add(entity.getSettleMny());
                    taxMny = taxMny.add(entity.getSettleTaxMny());
                }

                if (num.compareTo(BigDecimal.ZERO) != 0) {
                    avgPrice = mny.divide(num, 4, BigDecimal.ROUND_HALF_UP);
                    taxAvgPrice = taxMny.divide(num, 4, BigDecimal.ROUND_HALF_UP);
                }

                String dateStr = DateUtils.transformationDefaultDate(entry.getKey());
                PriceTrendVo vo;
                if (trendMap.containsKey(dateStr)) {
                    vo = trendMap.get(dateStr);
                } else {
                    vo = new PriceTrendVo();
                    trendMap.put(dateStr, vo);
                }

                vo.setSettlePrice(settlementEntity.getSettlePrice());
                vo.setSettleTaxPrice(settlementEntity.getSettleTaxPrice());
                vo.setSettleNum(num);
                vo.setSettleAvgPrice(avgPrice);
                vo.setSettleMaxPrice(Collections.max(priceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP));
                vo.setSettleMinPrice(Collections.min(priceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP));
                vo.setSettleTaxAvgPrice(taxAvgPrice);
                vo.setSettleTaxMaxPrice(Collections.max(taxPriceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP));
                vo.setSettleTaxMinPrice(Collections.min(taxPriceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP));
                vo.setPriceDate(dateStr);
            }
        }

        List<PriceTrendVo> rtnList = new ArrayList<>(trendMap.values());
        if (CollectionUtils.isNotEmpty(rtnList)) {
            rtnList.sort(Comparator.comparing(PriceTrendVo::getPriceDate));
        }

        return rtnList;
    }

    /**
     * Removes one synced contract price row by setting its out flag to removed. The row stays in
     * the table, but the source queries here only select not-removed rows. The timed sync copies
     * the stored flag back, so a resync does not restore the row. An unknown id throws.
     */
    @Override
    public void removePriceContractDetail(Long id) {
        PriceContractEntity entity = super.selectById(id);
        if (entity == null) {
            throw new BusinessException("明细不存在");
        }
        entity.setOutFlag(OutFlagEnum.已移除.getCode());
        super.saveOrUpdate(entity, false);
    }

    /**
     * Removes a check price row the same way, saving it through the check service; an unknown id
     * throws.
     */
    @Override
    public void removePriceCheckDetail(Long id) {
        PriceCheckEntity entity = priceCheckService.selectById(id);
        if (entity == null) {
            throw new BusinessException("明细不存在");
        }
        entity.setOutFlag(OutFlagEnum.已移除.getCode());
        priceCheckService.saveOrUpdate(entity, false);
    }

    /**
     * Removes a settlement price row the same way, saving it through the settlement service; an
     * unknown id throws.
     */
    @Override
    public void removePriceSettleDetail(Long id) {
        PriceSettlementEntity entity = priceSettlementService.selectById(id);
        if (entity == null) {
            throw new BusinessException("明细不存在");
        }
        entity.setOutFlag(OutFlagEnum.已移除.getCode());
        priceSettlementService.saveOrUpdate(entity, false);
    }

    /**
     * Parses startDate and endDate and removes both from the caller's map, so the entries left can
     * be copied as filters by the list builders. Also requires a materialId entry, which stays in
     * the map and narrows every source query to that material. Missing dates throw before the
     * material is checked. Returns the two parsed dates in a new map under the same names.
     */
    private Map<String, Date> checkQueryParam(QueryParam param) {
        Map<String, Parameter> paramMap = param.getParams();
        if (paramMap.containsKey("startDate") && paramMap.containsKey("endDate")) {
            Date startDate = DateUtils.createDate(paramMap.get("startDate").getValue().toString());
            Date endDate = DateUtils.createDate(paramMap.get("endDate").getValue().toString());
            paramMap.remove("startDate");
            paramMap.remove("endDate");

            if (!paramMap.containsKey("materialId")) {
                throw new BusinessException("查询材料不能为空！");
            }

            Map<String, Date> rtnMap = new HashMap<>();
            rtnMap.put("startDate", startDate);
            rtnMap.put("endDate", endDate);
            return rtnMap;
        } else {
            throw new BusinessException("查询日期不能为空");
        }
    }

    /**
     * Fills one map keyed by material id in a fixed order. Contract, check and settlement each
     * create a material's entry if it is absent and write their own group of fields. The guide
     * price runs last because it only adds to materials already present. Contract rows are bounded
     * by startDate alone, through settlement_date; check and settlement rows use the full range.
     * The list is sorted by materialCode, with null codes last.
     */
    private List<PriceLibVO> queryPriceLibListAll(Date startDate, Date endDate, List<Long> orgIdList, QueryParam param) {
        Map<Long, PriceLibVO> map = new HashMap<>();

        queryPriceContractGroupByMaterialId(map, startDate, orgIdList, param);
        logger.info("查询合同后结果：{}", JSONObject.toJSONString(map));
        queryPriceCheckGroupByMaterialId(map, startDate, endDate, orgIdList, param);
        logger.info("查询验收后结果：{}", JSONObject.toJSONString(map));
        queryPriceSettlementGroupByMaterialId(map, startDate, endDate, orgIdList, param);
        logger.info("查询结算后结果：{}", JSONObject.toJSONString(map));
        queryPriceGuide(map);
        logger.info("查询指导价后结果：{}", JSONObject.toJSONString(map));

        List<PriceLibVO> priceLibList = new ArrayList<>(map.values());
        if (CollectionUtils.isNotEmpty(priceLibList)) {
            priceLibList.sort(Comparator.comparing(PriceLibVO::getMaterialCode, Comparator.nullsLast(String::compareTo)));
        }

        logger.info("查询后结果：{}", JSONObject.toJSONString(priceLibList));
        return priceLibList;
    }

    /**
     * Builds the contract source query: fuzzy search over code, name, spec and area name, the
     * tenant id, the not-removed flag, and an orgId in-filter when orgIdList has entries. Caller
     * params are copied after these defaults, so a caller key of the same name replaces a default.
     * Caller complex params and order entries are added to these.
     */
    private List<PriceContractEntity> queryPriceContractList(Date startDate, List<Long> orgIdList, QueryParam param) {
        QueryParam contractParam = new QueryParam();
        List<String> fuzzyFields = contractParam.getFuzzyFields();
        fuzzyFields.add("materialCode");
        fuzzyFields.add("materialName");
        fuzzyFields.add("spec");
        fuzzyFields.add("areaName");
        contractParam.setSearchText(param.getSearchText());
        contractParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        contractParam.getParams().put("outFlag", new Parameter("eq", OutFlagEnum.未移除.getCode()));
        if (CollectionUtils.isNotEmpty(orgIdList)) {
            contractParam.getParams().put("orgId", new Parameter("in", orgIdList));
        }

        if (param != null) {
            contractParam.getParams().putAll(param.getParams());
            if (CollectionUtils.isNotEmpty(param.getComplexParams())) {
                contractParam.getComplexParams().addAll(param.getComplexParams());
            }
            if (!param.getOrderMap().isEmpty()) {
                contractParam.getOrderMap().putAll(param.getOrderMap());
            }
        }

        // Adds an and-group of two or-branches: performance_status 2, or performance_status 3 or 6
        // together with settlement_date on or after startDate.
        ComplexParam c1 = new ComplexParam();
        c1.setLogic("and");
        ComplexParam c2 = new ComplexParam();
        c2.setLogic("or");
        c2.getParams().put("performance_status", new Parameter("eq", 2));
        c1.getComplexParams().add(c2);
        ComplexParam c3 = new ComplexParam();
        c3.setLogic("or");
        c3.getParams().put("performance_status", new Parameter("in", Arrays.asList(3, 6)));
        c3.getParams().put("settlement_date", new Parameter("ge", startDate));
        c1.getComplexParams().add(c3);
        contractParam.getComplexParams().add(c1);

        logger.info("查询合同价格库，查询参数：{}", JSONObject.toJSONString(contractParam));
        return super.queryList(contractParam, false);
    }

    /**
     * Aggregates contract rows per material into libMap. It sums num, money and tax money, derives
     * averages over num, takes the max and min unit prices rescaled to 4 places, and writes each
     * range as min-max. For example, prices 3.5 and 4.2 give "3.5000-4.2000". Only contract fields
     * are written, so check and settlement fields on an existing entry are left as they are.
     */
    private void queryPriceContractGroupByMaterialId(
            Map<Long, PriceLibVO> libMap, Date startDate, List<Long> orgIdList, QueryParam param) {
        // 查询合同
        List<PriceContractEntity> priceContractList = queryPriceContractList(startDate, orgIdList, param);
        if (CollectionUtils.isEmpty(priceContractList)) {
            return;
        }
        Map<Long, List<PriceContractEntity>> priceContractMap = priceContractList.stream()
                .collect(Collectors.groupingBy(PriceContractEntity::getMaterialId));
        for (Map.Entry<Long, List<PriceContractEntity>> entry : priceContractMap.entrySet()) {
            Long key = entry.getKey();
            List<PriceContractEntity> value = entry.getValue();
            List<BigDecimal> priceList = value.stream().map(PriceContractEntity::getContractPrice).collect(Collectors.toList());
            List<BigDecimal> taxPriceList = value.stream().map(PriceContractEntity::getContractTaxPrice).collect(Collectors.toList());
            PriceContractEntity priceContract = value.get(0);
            if (priceContract == null) {
                continue;
            }

            BigDecimal num = BigDecimal.ZERO;
            BigDecimal mny = BigDecimal.ZERO;
            BigDecimal taxRate = BigDecimal.ZERO;
            BigDecimal taxMny = BigDecimal.ZERO;
            BigDecimal avgPrice = BigDecimal.ZERO;
            BigDecimal maxPrice = Collections.max(priceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP);
            BigDecimal minPrice = Collections.min(priceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP);
            String priceArea = minPrice + "-" + maxPrice;
            BigDecimal taxAvgPrice = BigDecimal.ZERO;
            BigDecimal taxMaxPrice = Collections.max(taxPriceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP);
            BigDecimal taxMinPrice = Collections.min(taxPriceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP);
            String taxPriceArea = taxMinPrice + "-" + taxMaxPrice;

            for (PriceContractEntity entity : value) {
                num = num.add(entity.getContractNum());
                mny = mny.add(entity.getContractMny());
                taxMny = taxMny.add(entity.getContractTaxMny());
            }

            if (num.compareTo(BigDecimal.ZERO) != 0) {
                avgPrice = mny.divide(num, 4, BigDecimal.ROUND_HALF_UP);
                taxAvgPrice = taxMny.divide(num, 4, BigDecimal.ROUND_HALF_UP);
            }

            // The tax rate is derived from the summed money rather than read from the rows; see
            // calculationTaxRate.
            taxRate = calculationTaxRate(taxMny, mny);
            PriceLibVO priceLibVO;
            // An entry created earlier keeps its material attributes; only a new entry takes them
            // from the first row of this group.
            if (libMap.containsKey(key)) {
                priceLibVO = libMap.get(key);
            } else {
                priceLibVO = new PriceLibVO();
                priceLibVO.setMaterialId(priceContract.getMaterialId());
                priceLibVO.setMaterialCode(priceContract.getMaterialCode());
                priceLibVO.setMaterialName(priceContract.getMaterialName());
                priceLibVO.setMaterialTypeId(priceContract.getMaterialTypeId());
                priceLibVO.setMaterialTypeName(priceContract.getMaterialTypeName());
                priceLibVO.setSpec(priceContract.getSpec());
                priceLibVO.setUnitId(priceContract.getUnitId());
                priceLibVO.setUnitName(priceContract.getUnitName());
                priceLibVO.setInnerCode(priceContract.getInnerCode());
                libMap.put(priceContract.getMaterialId(), priceLibVO);
            }

            priceLibVO.setContractNum(num);
            priceLibVO.setContractMny(mny);
            priceLibVO.setContractTaxRate(taxRate);
            priceLibVO.setContractTaxMny(taxMny);
            priceLibVO.setContractAvgPrice(avgPrice);
            priceLibVO.setContractMaxPrice(maxPrice);
            priceLibVO.setContractMinPrice(minPrice);
            priceLibVO.setContractPriceArea(priceArea);
            priceLibVO.setContractTaxAvgPrice(taxAvgPrice);
            priceLibVO.setContractTaxMaxPrice(taxMaxPrice);
            priceLibVO.setContractTaxMinPrice(taxMinPrice);
            priceLibVO.setContractTaxPriceArea(taxPriceArea);
        }
    }

    /**
     * Builds the same query shape as the contract source, against check rows. Instead of the
     * status group it filters checkDate between the two dates, each formatted by
     * DateUtils.transformationDefaultDate and joined by a comma. The between entry is put after
     * the caller params, so it replaces any checkDate entry from the caller.
     */
    private List<PriceCheckEntity> queryPriceCheckList(Date startDate, Date endDate, List<Long> orgIdList, QueryParam param) {
        QueryParam queryParam = new QueryParam();
        List<String> fuzzyFields = queryParam.getFuzzyFields();
        fuzzyFields.add("materialCode");
        fuzzyFields.add("materialName");
        fuzzyFields.add("spec");
        fuzzyFields.add("areaName");
        queryParam.setSearchText(param.getSearchText());
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        queryParam.getParams().put("outFlag", new Parameter("eq", OutFlagEnum.未移除.getCode()));
        if (CollectionUtils.isNotEmpty(orgIdList)) {
            queryParam.getParams().put("orgId", new Parameter("in", orgIdList));
        }

        if (param != null) {
            queryParam.getParams().putAll(param.getParams());
            if (CollectionUtils.isNotEmpty(param.getComplexParams())) {
                queryParam.getComplexParams().addAll(param.getComplexParams());
            }
            if (!param.getOrderMap().isEmpty()) {
                queryParam.getOrderMap().putAll(param.getOrderMap());
            }
        }

        String sb = DateUtils.transformationDefaultDate(startDate) +
                "," +
                DateUtils.transformationDefaultDate(endDate);
        queryParam.getParams().put("checkDate", new Parameter("between", sb));

        logger.info("查询验收价格库，查询参数：{}", JSONObject.toJSONString(queryParam));
        return priceCheckService.queryList(queryParam, false);
    }

    /**
     * Aggregates check rows per material like the contract version, but allows nulls. Rows without
     * a price are left out of max, min and range, and these become null when no row has a price. A
     * null num or money counts as zero. Only the check fields are written.
     */
    private void queryPriceCheckGroupByMaterialId(
            Map<Long, PriceLibVO> libMap, Date startDate, Date endDate, List<Long> orgIdList, QueryParam param) {
        List<PriceCheckEntity> checkList = queryPriceCheckList(startDate, endDate, orgIdList, param);
        if (CollectionUtils.isEmpty(checkList)) {
            return;
        }

        Map<Long, List<PriceCheckEntity>> priceCheckMap = checkList.stream()
                .collect(Collectors.groupingBy(PriceCheckEntity::getMaterialId));
        for (Map.Entry<Long, List<PriceCheckEntity>> entry : priceCheckMap.entrySet()) {
            Long key = entry.getKey();
            List<PriceCheckEntity> value = entry.getValue();
            List<BigDecimal> priceList = value.stream().filter(item -> null != item.getCheckPrice()).map(PriceCheckEntity::getCheckPrice).collect(Collectors.toList());
            List<BigDecimal> taxPriceList = value.stream().filter(item -> null != item.getCheckTaxPrice()).map(PriceCheckEntity::getCheckTaxPrice).collect(Collectors.toList());
            PriceCheckEntity priceContract = value.get(0);
            if (priceContract == null) {
                continue;
            }

            BigDecimal num = BigDecimal.ZERO;
            BigDecimal mny = BigDecimal.ZERO;
            BigDecimal taxRate = BigDecimal.ZERO;
            BigDecimal taxMny = BigDecimal.ZERO;
            BigDecimal avgPrice = BigDecimal.ZERO;
            BigDecimal maxPrice = priceList.isEmpty() ? null : Collections.max(priceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP);
            BigDecimal minPrice = priceList.isEmpty() ? null : Collections.min(priceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP);
            String priceArea = priceList.isEmpty() ? null : minPrice + "-" + maxPrice;
            BigDecimal taxAvgPrice = BigDecimal.ZERO;
            BigDecimal taxMaxPrice = taxPriceList.isEmpty() ? null : Collections.max(taxPriceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP);
            BigDecimal taxMinPrice = taxPriceList.isEmpty() ? null : Collections.min(taxPriceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP);
            String taxPriceArea = taxPriceList.isEmpty() ? null : taxMinPrice + "-" + taxMaxPrice;

            for (PriceCheckEntity entity : value) {
                num = num.add(entity.getCheckNum() == null ? BigDecimal.ZERO : entity.getCheckNum());
                mny = mny.add(entity.getCheckMny() == null ? BigDecimal.ZERO : entity.getCheckMny());
                taxMny = taxMny.add(entity.getCheckTaxMny() == null ? BigDecimal.ZERO : entity.getCheckTaxMny());
            }

            if (num.compareTo(BigDecimal.ZERO) != 0) {
                avgPrice = mny.divide(num, 4, BigDecimal.ROUND_HALF_UP);
                taxAvgPrice = taxMny.divide(num, 4, BigDecimal.ROUND_HALF_UP);
            }

            taxRate = calculationTaxRate(taxMny, mny);
            PriceLibVO priceLibVO;
            if (libMap.containsKey(key)) {
                priceLibVO = libMap.get(key);
            } else {
                priceLibVO = new PriceLibVO();
                priceLibVO.setMaterialId(priceContract.getMaterialId());
                priceLibVO.setMaterialCode(priceContract.getMaterialCode());
                priceLibVO.setMaterialName(priceContract.getMaterialName());
                priceLibVO.setMaterialTypeId(priceContract.getMaterialTypeId());
                priceLibVO.setMaterialTypeName(priceContract.getMaterialTypeName());
                priceLibVO.setSpec(priceContract.getSpec());
                priceLibVO.setUnitId(priceContract.getUnitId());
                priceLibVO.setUnitName(priceContract.getUnitName());
                priceLibVO.setInnerCode(priceContract.getInnerCode());
                libMap.put(priceContract.getMaterialId(), priceLibVO);
            }

            priceLibVO.setCheckNum(num);
            priceLibVO.setCheckMny(mny);
            priceLibVO.setCheckTaxRate(taxRate);
            priceLibVO.setCheckTaxMny(taxMny);
            priceLibVO.setCheckAvgPrice(avgPrice);
            priceLibVO.setCheckMaxPrice(maxPrice);
            priceLibVO.setCheckMinPrice(minPrice);
            priceLibVO.setCheckPriceArea(priceArea);
            priceLibVO.setCheckTaxAvgPrice(taxAvgPrice);
            priceLibVO.setCheckTaxMaxPrice(taxMaxPrice);
            priceLibVO.setCheckTaxMinPrice(taxMinPrice);
            priceLibVO.setCheckTaxPriceArea(taxPriceArea);
        }
    }

    /**
     * Settlement counterpart of queryPriceCheckList: same defaults, caller params and fuzzy
     * fields, with settlementDate between the two formatted dates.
     */
    private List<PriceSettlementEntity> queryPriceSettlementList(Date startDate, Date endDate, List<Long> orgIdList, QueryParam param) {
        QueryParam queryParam = new QueryParam();
        List<String> fuzzyFields = queryParam.getFuzzyFields();
        fuzzyFields.add("materialCode");
        fuzzyFields.add("materialName");
        fuzzyFields.add("spec");
        fuzzyFields.add("areaName");
        queryParam.setSearchText(param.getSearchText());
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        queryParam.getParams().put("outFlag", new Parameter("eq", OutFlagEnum.未移除.getCode()));
        if (CollectionUtils.isNotEmpty(orgIdList)) {
            queryParam.getParams().put("orgId", new Parameter("in", orgIdList));
        }
        if (param != null) {
            queryParam.getParams().putAll(param.getParams());
            if (CollectionUtils.isNotEmpty(param.getComplexParams())) {
                queryParam.getComplexParams().addAll(param.getComplexParams());
            }
            if (!param.getOrderMap().isEmpty()) {
                queryParam.getOrderMap().putAll(param.getOrderMap());
            }
        }

        String sb = DateUtils.transformationDefaultDate(startDate) +
                "," +
                DateUtils.transformationDefaultDate(endDate);
        queryParam.getParams().put("settlementDate", new Parameter("between", sb));

        logger.info("查询结算价格库，查询参数：{}", JSONObject.toJSONString(queryParam));
        return priceSettlementService.queryList(queryParam, false);
    }

    /**
     * Aggregates settlement rows per material like the contract version and writes only the settle
     * fields. An entry created here takes its material attributes from the first settlement row of
     * the group.
     */
    private void queryPriceSettlementGroupByMaterialId(
            Map<Long, PriceLibVO> libMap, Date startDate, Date endDate, List<Long> orgIdList, QueryParam param) {
        List<PriceSettlementEntity> settleList = queryPriceSettlementList(startDate, endDate, orgIdList, param);
        if (CollectionUtils.isEmpty(settleList)) {
            return;
        }

        Map<Long, List<PriceSettlementEntity>> priceCheckMap = settleList.stream()
                .collect(Collectors.groupingBy(PriceSettlementEntity::getMaterialId));
        for (Map.Entry<Long, List<PriceSettlementEntity>> entry : priceCheckMap.entrySet()) {
            Long key = entry.getKey();
            List<PriceSettlementEntity> value = entry.getValue();
            List<BigDecimal> priceList = value.stream().map(PriceSettlementEntity::getSettlePrice).collect(Collectors.toList());
            List<BigDecimal> taxPriceList = value.stream().map(PriceSettlementEntity::getSettleTaxPrice).collect(Collectors.toList());
            PriceSettlementEntity priceContract = value.get(0);
            if (priceContract == null) {
                continue;
            }

            BigDecimal num = BigDecimal.ZERO;
            BigDecimal mny = BigDecimal.ZERO;
            BigDecimal taxRate = BigDecimal.ZERO;
            BigDecimal taxMny = BigDecimal.ZERO;
            BigDecimal avgPrice = BigDecimal.ZERO;
            BigDecimal maxPrice = Collections.max(priceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP);
            BigDecimal minPrice = Collections.min(priceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP);
            String priceArea = minPrice + "-" + maxPrice;
            BigDecimal taxAvgPrice = BigDecimal.ZERO;
            BigDecimal taxMaxPrice = Collections.max(taxPriceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP);
            BigDecimal taxMinPrice = Collections.min(taxPriceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP);
            String taxPriceArea = taxMinPrice + "-" + taxMaxPrice;

            for (PriceSettlementEntity entity : value) {
                num = num.add(entity.getSettleNum());
                mny = mny.add(entity.getSettleMny());
                taxMny = taxMny.add(entity.getSettleTaxMny());
            }

            if (num.compareTo(BigDecimal.ZERO) != 0) {
                avgPrice = mny.divide(num, 4, BigDecimal.ROUND_HALF_UP);
                taxAvgPrice = taxMny.divide(num, 4, BigDecimal.ROUND_HALF_UP);
            }

            taxRate = calculationTaxRate(taxMny, mny);
            PriceLibVO priceLibVO;
            if (libMap.containsKey(key)) {
                priceLibVO = libMap.get(key);
            } else {
                priceLibVO = new PriceLibVO();
                priceLibVO.setMaterialId(priceContract.getMaterialId());
                priceLibVO.setMaterialCode(priceContract.getMaterialCode());
                priceLibVO.setMaterialName(priceContract.getMaterialName());
                priceLibVO.setMaterialTypeId(priceContract.getMaterialTypeId());
                priceLibVO.setMaterialTypeName(priceContract.getMaterialTypeName());
                priceLibVO.setSpec(priceContract.getSpec());
                priceLibVO.setUnitId(priceContract.getUnitId());
                priceLibVO.setUnitName(priceContract.getUnitName());
                priceLibVO.setInnerCode(priceContract.getInnerCode());
                libMap.put(priceContract.getMaterialId(), priceLibVO);
            }

            priceLibVO.setSettleNum(num);
            priceLibVO.setSettleMny(mny);
            priceLibVO.setSettleTaxRate(taxRate);
            priceLibVO.setSettleTaxMny(taxMny);
            priceLibVO.setSettleAvgPrice(avgPrice);
            priceLibVO.setSettleMaxPrice(maxPrice);
            priceLibVO.setSettleMinPrice(minPrice);
            priceLibVO.setSettlePriceArea(priceArea);
            priceLibVO.setSettleTaxAvgPrice(taxAvgPrice);
            priceLibVO.setSettleTaxMaxPrice(taxMaxPrice);
            priceLibVO.setSettleTaxMinPrice(taxMinPrice);
            priceLibVO.setSettleTaxPriceArea(taxPriceArea);
        }
    }

    /**
     * Adds a guide price range to each material already in libMap; materials that appear only in
     * the guide data are not added. When several guide rows share a material, the first one
     * returned is kept. A null min or max becomes zero, so min 12.5 and max null give
     * "12.5000-0.0000".
     */
    private void queryPriceGuide(Map<Long, PriceLibVO> libMap) {
        // 指导价范围
        if (libMap.isEmpty()) {
            return;
        }

        List<Long> materialIdList = new ArrayList<>(libMap.keySet());
        List<PriceGuideDetailEntity> list = priceGuideDetailService.queryPriceGuideDetailByMaterialIds(materialIdList);
        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        Map<Long, PriceGuideDetailEntity> guideMap = list.stream()
                .collect(Collectors.toMap(PriceGuideDetailEntity::getMaterialId, Function.identity(), (key1, key2) -> key1));
        for (Map.Entry<Long, PriceLibVO> entry : libMap.entrySet()) {
            Long materialId = entry.getKey();
            PriceLibVO vo = entry.getValue();
            if (guideMap.containsKey(materialId)) {
                PriceGuideDetailEntity guide = guideMap.get(materialId);
                BigDecimal min = guide.getMinMny() == null ? BigDecimal.ZERO : guide.getMinMny();
                BigDecimal max = guide.getMaxMny() == null ? BigDecimal.ZERO : guide.getMaxMny();
                min = min.divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP);
                max = max.divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP);
                vo.setGuidePriceArea(min + "-" + max);
            }
        }
    }

    /**
     * Asks the price depot permission API for the org ids visible from the current org. A failed
     * call throws with the remote message. A successful empty list means the source queries apply
     * no orgId filter at all.
     */
    private List<Long> queryOrgIdList() {
        CommonResponse<List<Long>> orgIdListResponse = priceDepotPowerSetApi.queryOrgList(InvocationInfoProxy.getOrgId());
        logger.info("查询组织权限，查询结果：{}", JSONObject.toJSONString(orgIdListResponse));
        if (!orgIdListResponse.isSuccess()) {
            throw new BusinessException("查询组织权限失败:" + orgIdListResponse.getMsg());
        }

        return orgIdListResponse.getData();
    }

    /**
     * Returns the ids of the current org's children, used only to decide which detail rows get a
     * link. A failed call throws; an empty child list gives an empty list, so no row gets a link.
     */
    private List<Long> getMyOrgList() {
        CommonResponse<List<OrgVO>> orgVOResp = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
        if (!orgVOResp.isSuccess()) {
            throw new BusinessException("查询组织信息失败！");
        }

        List<OrgVO> orgVOList = orgVOResp.getData();
        if (CollectionUtils.isNotEmpty(orgVOList)) {
            return orgVOList.stream().map(BaseVO::getId).collect(Collectors.toList());
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Derives a percentage tax rate from totals as (taxMny / mny - 1) * 100, with the quotient at
     * scale 4 HALF_UP. Example: taxMny 113 and mny 100 give 1.1300 - 1 = 0.1300, times 100 =
     * 13.0000. Zero mny returns zero instead of dividing.
     */
    private BigDecimal calculationTaxRate(BigDecimal taxMny, BigDecimal mny) {
        BigDecimal hundred = new BigDecimal("100");
        if (mny.compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ZERO;
        }
        return taxMny.divide(mny, 4, BigDecimal.ROUND_HALF_UP).subtract(BigDecimal.ONE).multiply(hundred);
    }
}
