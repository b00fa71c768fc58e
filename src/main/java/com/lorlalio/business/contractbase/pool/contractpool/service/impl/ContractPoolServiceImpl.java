/*
 * Keeps the pool of contracts and answers queries about it. Rows are read and written both through
 * the inherited BaseServiceImpl helpers (list, count, selectById, saveOrUpdate) and through
 * ContractPoolMapper's own queries. Organizations are resolved through IOrgApi, and the tenant and
 * current org come from InvocationInfoProxy. Contracts arrive by two routes: a bill pushes one
 * contract at a time, stored under the bill's id, or an Excel import checks every row first and
 * then saves the passing rows in one batch. The remaining methods sum or page contract amounts for
 * reports.
 */
package com.lorlalio.business.contractbase.pool.contractpool.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.contractbase.pool.contractpool.bean.ContractPoolEntity;
import com.lorlalio.business.contractbase.pool.contractpool.dto.ContractDTO;
import com.lorlalio.business.contractbase.pool.contractpool.mapper.ContractPoolMapper;
import com.lorlalio.business.contractbase.pool.contractpool.service.IContractPoolService;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.contractbase.pool.contractpool.vo.HeadUserVO;
import com.lorlalio.business.contractbase.pool.contractpool.vo.SupplierVO;
import com.lorlalio.business.contractbase.pool.contractpool.vo.SupplyVO;
import com.lorlalio.business.contractbase.pool.enums.ContractPropertyEnum;
import com.lorlalio.business.contractbase.pool.enums.ContractTypeEnum;
import com.lorlalio.business.contractbase.vo.report.SubUnitTopVO;
import com.lorlalio.business.promaterial.contract.vo.ContractVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.core.util.ExcelReader;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * 合同池
 */
@Service("contractPoolService")
public class ContractPoolServiceImpl extends BaseServiceImpl<ContractPoolMapper, ContractPoolEntity> implements IContractPoolService {

    /**
     * Used for the custom queries (delete by source, purge, supplier sums, sync pages), while
     * plain CRUD goes through the inherited super methods.
     */
    @Autowired
    private ContractPoolMapper poolMapper;

    /**
     * Resolves organizations by name during import and lists child orgs for the ranking and
     * supplier sums.
     */
    @Autowired
    private IOrgApi orgApi;

    /** The project's construction contracts' amount without provisional sums (with cost adjustments). */
    @Override
    public BigDecimal queryContractionSubtractProTaxMny(Long projectId) {
        // Only rows with dr = 0 of the construction contract type of this project are summed.
        QueryWrapper<ContractPoolEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("project_id", projectId).eq("source_type", ContractTypeEnum.施工合同.getTypeCode()).eq("dr", 0);
        // Each row contributes its amount without provisional sums, falling back to its contract
        // amount when that is null, plus its cost adjustments. Null results are dropped, and an
        // empty project yields BigDecimal.ZERO.
        return super.list(wrapper).stream()
                .map(e -> ComputeUtil.safeAdd(null != e.getNotIncludeProvisionalMny() ? e.getNotIncludeProvisionalMny() : e.getContractTaxMny(), e.getTotalCostAdjustTaxMny()))
                .filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /**
     * Reads the uploaded sheet of ContractPool-import-template.xlsx (所属组织, 合同名称, 合同编码, 合同类型, 合同性质,
     * 项目名称, 甲方, 乙方, 签订日期, 合同金额, 备注), checks every data row and stores the rows that passed as
     * contracts added by hand; failed rows are only reported.
     */
    @Override
    public CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response) {
        // The cast requires a multipart request; any other request type throws ClassCastException
        // here.
        Map<String, MultipartFile> fileMap = ((MultipartHttpServletRequest) request).getFileMap();
        Long tenantid = InvocationInfoProxy.getTenantid();
        MultipartFile mf = null;
        // Every uploaded file's extension is checked, but only the last one iterated is kept in mf
        // and read.
        for (MultipartFile file : fileMap.values()) {
            mf = file;
            String extName = FileUtils.getFileExt(file.getOriginalFilename(), false);
            if (!"xls".equals(extName) && !"xlsx".equals(extName)) {
                return CommonResponse.error("文件格式不合法");
            }
        }
        if (mf == null) {
            throw new BusinessException("导入的文件中没有数据");
        }
        List<List<String>> result = ExcelReader.readExcel(mf);
        if (CollectionUtils.isEmpty(result)) {
            throw new BusinessException("导入的文件中没有数据");
        }
        // The rows below the header, each as wide as the header.
        if (result.get(0).size() != 11) {
            throw new BusinessException("请按照导入模板导入数据");
        }
        // At most 9999 data rows are accepted.
        if (result.size() >= 10000) {
            throw new BusinessException("文件数据不能超过10000行，超过请分批次多次导入");
        }
        // Caches the lookup per organization name, failures included as null values; containsKey
        // is used instead of a null check so that a failed name is not queried again.
        Map<String, OrgVO> orgVOMap = new HashMap<>();
        // Contract codes already seen in this file. Set.add returns false on a repeat, so a second
        // row with the same code fails without a database count. A code is recorded even when its
        // first row later fails for another reason.
        Set<String> codes = new HashSet<>();
        List<ContractPoolEntity> successList = new ArrayList<>();
        List<JSONObject> errorList = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            List<String> datas = result.get(i);
            ContractPoolEntity entity = new ContractPoolEntity();
            // Each failing check overwrites this, so a row reports only its last failing check;
            // for example, a blank name together with a bad type reports the type message.
            String errorMessage = null;
            // 所属组织
            String parentOrgName = datas.get(0);
            if (StringUtils.isBlank(parentOrgName)) {
                errorMessage = "所属组织不可为空";
            } else {
                if (!orgVOMap.containsKey(parentOrgName)) {
                    CommonResponse<OrgVO> orgVORes = orgApi.findByNameAndTenantId(parentOrgName, tenantid);
                    orgVOMap.put(parentOrgName, orgVORes.isSuccess() ? orgVORes.getData() : null);
                }
                OrgVO orgVO = orgVOMap.get(parentOrgName);
                if (orgVO == null) {
                    errorMessage = "根据所属组织查询数据失败";
                } else {
                    entity.setParentOrgId(orgVO.getId());
                    entity.setParentOrgCode(orgVO.getCode());
                    entity.setParentOrgName(orgVO.getName());
                }
            }
            // 合同名称、合同编码
            entity.setContractName(datas.get(1));
            entity.setContractCode(datas.get(2));
            if (StringUtils.isBlank(entity.getContractName())) {
                errorMessage = "合同名称不可为空";
            }
            if (StringUtils.isBlank(entity.getContractCode())) {
                errorMessage = "合同编码不可为空";
            } else if (!codes.add(entity.getContractCode()) || super.count(new QueryWrapper<ContractPoolEntity>()
                    .eq("contract_code", entity.getContractCode()).eq("tenant_id", tenantid).eq("dr", 0)) > 0) {
                errorMessage = "合同编码已存在";
            }
            // 合同类型
            ContractTypeEnum typeEnum = null;
            for (ContractTypeEnum value : ContractTypeEnum.values()) {
                // Only entries whose typeCode equals their subTypeCode match, so subtype names are
                // rejected; if several entries match, the last one wins.
                if (value.getTypeName().equals(datas.get(3)) && value.getTypeCode().equals(value.getSubTypeCode())) {
                    typeEnum = value;
                }
            }
            if (typeEnum == null) {
                errorMessage = "合同类型填写不正确";
            } else {
                entity.setSourceType(typeEnum.getTypeCode());
                entity.setSourceTypeName(typeEnum.getTypeName());
            }
            // 合同性质
            if ("收入".equals(datas.get(4))) {
                entity.setContractProperty(ContractPropertyEnum.收入合同.getPropertyCode());
            } else if ("支出".equals(datas.get(4))) {
                entity.setContractProperty(ContractPropertyEnum.支出合同.getPropertyCode());
            } else {
                errorMessage = "合同性质填写不正确";
            }
            entity.setProjectName(datas.get(5));
            entity.setPartyaName(datas.get(6));
            entity.setPartybName(datas.get(7));
            // 签订日期
            if (StringUtils.isNotBlank(datas.get(8))) {
                try {
                    entity.setSignDate(HSSFDateUtil.getJavaDate(Double.parseDouble(datas.get(8))));
                } catch (Exception e) {
                    errorMessage = "签订日期填写不正确";
                }
            }
            // 合同金额
            try {
                // A blank cell throws NumberFormatException, which is caught as a non-numeric
                // amount; a negative amount is still stored on the entity but marks the row as
                // failed.
                BigDecimal taxMny = new BigDecimal(datas.get(9));
                if (taxMny.compareTo(BigDecimal.ZERO) < 0) {
                    errorMessage = "合同金额不可小于0";
                }
                entity.setBaseTaxMny(taxMny);
                entity.setContractTaxMny(taxMny);
            } catch (Exception e) {
                errorMessage = "合同金额必须为数字";
            }
            entity.setMemo(datas.get(10));
            if (errorMessage == null) {
                // Imported rows get addType 2, while pushed contracts get 1 by default in
                // saveOrUpdateContract.
                entity.setAddType(2);
                entity.setHandleType(1);
                successList.add(entity);
            } else {
                JSONObject error = new JSONObject();
                // The rows start below the header, so i = 0 is sheet row 2 when numbering from 1.
                error.put("rowNum", i + 2);
                error.put("contractName", entity.getContractName());
                error.put("contractCode", entity.getContractCode());
                error.put("errorMessage", errorMessage);
                errorList.add(error);
            }
        }
        if (CollectionUtils.isNotEmpty(successList)) {
            // Nothing is written until every row has been checked; all passing rows go in one
            // call, with the batch size set to the list size.
            super.saveOrUpdateBatch(successList, successList.size(), false);
        }
        JSONObject json = new JSONObject();
        json.put("successList", BeanMapper.mapList(successList, ContractPoolVO.class));
        json.put("errorList", errorList);
        return CommonResponse.success(json);
    }

    @Override
    public void deleteBySourceId(Long sourceId) {
        poolMapper.deleteBySourceId(sourceId);
    }

    /** A contract pushed by its bill: its pool row has the bill's id (sourceId) as its id. */
    @Override
    public ContractPoolVO saveOrUpdateContract(ContractPoolVO contract) {
        // The source id takes precedence over the id, so a bill's contract always lands on the row
        // keyed by the bill's id.
        ContractPoolEntity entity = BeanMapper.map(contract, ContractPoolEntity.class);
        Long id = null != contract.getSourceId() ? contract.getSourceId() : contract.getId();
        ContractPoolEntity dbEntity = null == id ? null : super.selectById(id);
        entity.setId(id);
        // An existing row keeps its stored version, creation time and creator, so the mapped input
        // cannot overwrite them.
        if (null != dbEntity) {
            entity.setVersion(dbEntity.getVersion());
            entity.setCreateTime(dbEntity.getCreateTime());
            entity.setCreateUserCode(dbEntity.getCreateUserCode());
        } else {
            // No live row exists for this id: the version is cleared, and purgeDeletedById runs
            // for the id before the save.
            entity.setVersion(null);
            if (null != id) {
                poolMapper.purgeDeletedById(id);
            }
        }
        if (null == entity.getAddType()) {
            entity.setAddType(1);
        }
        super.saveOrUpdate(entity, false);
        // The row is read back, so the caller receives the stored values rather than its own
        // input.
        return BeanMapper.map(super.selectById(entity.getId()), ContractPoolVO.class);
    }

    @Override
    public ContractPoolVO updatePerformanceStatusByContractId(ContractPoolVO contractPoolVO) {
        // Same id rule as saveOrUpdateContract; only the performance status changes, and every
        // other stored field is kept.
        Long id = null != contractPoolVO.getSourceId() ? contractPoolVO.getSourceId() : contractPoolVO.getId();
        ContractPoolEntity entity = null == id ? null : super.selectById(id);
        if (null == entity) {
            throw new BusinessException("合同池中无此合同！");
        }
        entity.setPerformanceStatus(contractPoolVO.getPerformanceStatus());
        super.saveOrUpdate(entity, false);
        return BeanMapper.map(super.selectById(id), ContractPoolVO.class);
    }

    /**
     * The child orgs of the org (the caller's by default) ranked by their contracts' amount (mnyFlag 1:
     * the settled amount, else the contract amount), of this year (yearFlag 0) or all years, the first topN.
     */
    @Override
    public List<SubUnitTopVO> querySubUnitTopN(Integer topN, Integer mnyFlag, Integer yearFlag, Long orgId) {
        // The caller's org is used when none is given.
        Long parentId = null == orgId ? InvocationInfoProxy.getOrgId() : orgId;
        CommonResponse<List<OrgVO>> orgResp = orgApi.findChildrenByParentId(parentId);
        if (!orgResp.isSuccess()) {
            throw new BusinessException("查询失败，获取下级组织信息失败！");
        }
        List<SubUnitTopVO> result = new ArrayList<>();
        for (OrgVO org : orgResp.getData()) {
            // Keeps only direct children of parentId, skipping the parent itself and deeper orgs
            // if the lookup returns them.
            if (parentId.equals(org.getId()) || !parentId.equals(org.getParentId())) {
                continue;
            }
            CommonResponse<List<OrgVO>> subResp = orgApi.findChildrenByParentId(org.getId());
            // A child's contracts are matched against the org ids returned for that child, through
            // either org_id or parent_org_id. This costs one org call and one contract query per
            // child.
            List<Long> orgIds = subResp.getData().stream().map(OrgVO::getId).collect(Collectors.toList());
            QueryWrapper<ContractPoolEntity> wrapper = new QueryWrapper<>();
            wrapper.eq("tenant_id", InvocationInfoProxy.getTenantid()).eq("dr", 0).and(w -> w.in("org_id", orgIds).or().in("parent_org_id", orgIds));
            // yearFlag 0 limits the sum to contracts signed this calendar year; null or any other
            // value applies no year filter.
            if (Integer.valueOf(0).equals(yearFlag)) {
                wrapper.apply("YEAR(sign_date) = {0}", Calendar.getInstance().get(Calendar.YEAR));
            }
            BigDecimal mny = super.list(wrapper).stream()
                    .map(e -> Integer.valueOf(1).equals(mnyFlag) ? e.getTotalSettleTaxMny() : e.getContractTaxMny())
                    .filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
            SubUnitTopVO vo = new SubUnitTopVO();
            vo.setOrgId(org.getId());
            vo.setOrgName(org.getName());
            vo.setMny(mny);
            result.add(vo);
        }
        // The sum starts from ZERO, so it is never null when sorted. For example, with children at
        // 300, 500 and 100 and topN 2, the result is 500 then 300. A null topN gives 5.
        return result.stream().sorted(Comparator.comparing(SubUnitTopVO::getMny).reversed())
                .limit(null == topN ? 5 : topN).collect(Collectors.toList());
    }

    @Override
    public List<ContractDTO> getContractList(SupplyVO supplyVO) {
        return poolMapper.queryContractList(supplyVO);
    }

    @Override
    public List<ContractDTO> getContractListByHeadUser(HeadUserVO supplyVO) {
        return poolMapper.getContractListByHeadUser(supplyVO);
    }

    /** The contract's amount as performed: its final settlement when settled, else its amount with its changes. */
    @Override
    public BigDecimal queryContractHonourMny(ContractPoolVO contractPoolVO) {
        // Unlike the save methods, the id is tried before the source id here; an unknown contract
        // counts as zero.
        Long id = null != contractPoolVO.getId() ? contractPoolVO.getId() : contractPoolVO.getSourceId();
        ContractPoolEntity entity = null == id ? null : super.selectById(id);
        if (null == entity) {
            return BigDecimal.ZERO;
        }
        // The settled amount is used only when both the settle date and the settled amount are
        // present.
        if (null != entity.getFinishSettleDate() && null != entity.getTotalSettleTaxMny()) {
            return entity.getTotalSettleTaxMny();
        }
        return ComputeUtil.safeAdd(entity.getContractTaxMny(), entity.getTotalChangeTaxMny());
    }

    /** The suppliers (all, or the one of params.suplyId) with the count and amounts of their contracts of the caller's orgs. */
    @Override
    public CommonResponse<IPage<SupplierVO>> querySumContract(QueryParam queryParam) {
        Map<String, Parameter> params = queryParam.getParams();
        // Parameter values are parsed through toString, so a non-numeric value throws
        // NumberFormatException.
        Long suplyId = null != params.get("suplyId") ? Long.valueOf(params.get("suplyId").getValue().toString()) : null;
        Long orgId = null != params.get("orgId") ? Long.valueOf(params.get("orgId").getValue().toString()) : InvocationInfoProxy.getOrgId();
        CommonResponse<List<OrgVO>> orgResp = orgApi.findChildrenByParentId(orgId);
        // An org lookup failure comes back as an error response here, whereas querySubUnitTopN
        // throws.
        if (!orgResp.isSuccess()) {
            return CommonResponse.error("查询失败，获取组织信息失败！");
        }
        List<Long> orgIds = orgResp.getData().stream().map(OrgVO::getId).collect(Collectors.toList());
        String searchText = queryParam.getSearchText();
        // Page numbers below 1 become 1 and sizes below 1 become 10; the offset for page 3 of size
        // 10 is 20.
        long pageIndex = queryParam.getPageIndex() < 1 ? 1 : queryParam.getPageIndex();
        long pageSize = queryParam.getPageSize() < 1 ? 10 : queryParam.getPageSize();
        List<SupplierVO> records = poolMapper.queryContractInfo(suplyId, orgIds, null, null, null, null, null, null,
                searchText, null, (pageIndex - 1) * pageSize, pageSize);
        // The count uses the same filters as the page query, so total matches the records being
        // paged; a null count becomes 0.
        Long total = poolMapper.queryCount(suplyId, orgIds, null, null, null, null, null, null, searchText, null);
        IPage<SupplierVO> page = new Page<>(pageIndex, pageSize, null == total ? 0 : total);
        page.setRecords(records);
        return CommonResponse.success(page);
    }

    /** The contracts changed since params.syncTime (all when none), one page. */
    @Override
    public List<ContractPoolEntity> queryMdmPage(QueryParam queryParam) {
        Map<String, Object> params = new HashMap<>();
        Parameter syncTime = queryParam.getParams().get("syncTime");
        // An absent syncTime is passed as null, which selects all contracts.
        params.put("syncTime", null == syncTime ? null : syncTime.getValue());
        params.put("tenantId", InvocationInfoProxy.getTenantid());
        long pageIndex = queryParam.getPageIndex() < 1 ? 1 : queryParam.getPageIndex();
        long pageSize = queryParam.getPageSize() < 1 ? 10 : queryParam.getPageSize();
        // Same paging rule as querySumContract.
        params.put("offset", (pageIndex - 1) * pageSize);
        params.put("pageSize", pageSize);
        return poolMapper.queryMdmPage(params);
    }

    /** The sum of the contract amounts of the contracts that the query selects. */
    @Override
    public BigDecimal calcTotalMny(QueryParam queryParam) {
        QueryWrapper<ContractPoolEntity> wrapper = changeToQueryWrapper(queryParam);
        // Replaces the selected columns with one sum aliased to contractTaxMny, so the single
        // result row maps into that entity field; IFNULL makes an empty match sum to 0.
        wrapper.select("IFNULL(SUM(contract_tax_mny),0) as contractTaxMny");
        List<ContractPoolEntity> list = super.list(wrapper);
        // An empty list or a null first element both give ZERO.
        return CollectionUtils.isEmpty(list) || null == list.get(0) ? BigDecimal.ZERO : list.get(0).getContractTaxMny();
    }

    @Override
    public List<ContractVO> queryPromaterialOutlayContractList() {
        throw new UnsupportedOperationException("无调用方");
    }

    @Override
    public List<Map<String, Object>> queryContractByCondition(List<Long> parentOrgIds, String supplierIds, String contractType, String startTime, String endTime) {
        throw new UnsupportedOperationException("无调用方");
    }
}
