package com.lorlalio.business.prosub.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.contractbase.filing.enums.FilingStatusEnum;
import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.prosub.enums.PerformanceStatusEnum;
import com.lorlalio.business.prosub.mapper.ContractMapper;
import com.lorlalio.business.prosub.service.IContractService;
import com.lorlalio.business.prosub.vo.ContractDetailVO;
import com.lorlalio.business.prosub.vo.ContractPaymentResultVO;
import com.lorlalio.business.prosub.vo.ContractSettleDetailsReportVO;
import com.lorlalio.business.prosub.vo.ContractVO;
import com.lorlalio.business.targetcost.enums.BillCategoryEnum;
import com.lorlalio.business.targetcost.enums.BussinessTypeEnum;
import com.lorlalio.business.targetcost.enums.DocTypeEnum;
import com.lorlalio.business.targetcost.vo.DetailExecutionVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.business.tender.common.vo.SignContractVo;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * @Description: 合同主表服务: the subcontract (labour contractType 0, professional otherwise) with its
 * performance status, its copy in the contract pool and its target-cost push. A method whose only
 * callers stay outside the build (the contract card controller) answers UnsupportedOperationException.
 */
@Service("contractService")
public class ContractServiceImpl extends BaseServiceImpl<ContractMapper, ContractEntity> implements IContractService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /** Bill states of an effective bill: 1 approved, 3 effective. */
    private static final List<Integer> EFFECTIVE_BILL_STATES = Arrays.asList(1, 3);

    @Value("${common.env.base-host}")
    private String BASE_HOST;

    @Value("${refer.base-host:null}")
    private String BASE_HOST_FRONTEND;

    /** 合同归档类型：1 结算归档，2 签约归档（签约归档时，变更、结算等业务需合同已归档） */
    @Value("${contract.filingType:1}")
    private String filingType;

    @Autowired
    private IContractPoolApi contractPoolApi;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Override
    public ContractVO queryDetail(Long id) {
        ContractEntity entity = selectById(id);
        return entity == null ? null : BeanMapper.map(entity, ContractVO.class);
    }

    /**
     * The contract card's address, by the rules of the change card: the list follows contractType
     * (0 labour, else professional), the card type follows addType (0 from a plan, else direct).
     */
    @Override
    public String getLinkUrl(ContractVO vo) {
        String host = StringUtils.isNotBlank(BASE_HOST_FRONTEND) && !"null".equals(BASE_HOST_FRONTEND) ? BASE_HOST_FRONTEND : BASE_HOST;
        boolean labour = vo.getContractType() != null && vo.getContractType() == 0;
        boolean direct = vo.getAddType() != null && vo.getAddType() != 0;
        return host + "ejc-prosub-frontend/#/" + (labour ? "laborSubList" : "proSubList") + "/card?id=" + vo.getId()
                + "&supplementFlag=" + vo.getSupplementFlag() + "&routeType=1&cardType="
                + (labour ? "laborSub" : "proSub") + (direct ? "DirectCard" : "Card") + "&performanceStatus=" + vo.getPerformanceStatus();
    }

    @Override
    public String getLinkUrl(Long id) {
        ContractEntity entity = selectById(id);
        return entity == null ? null : getLinkUrl(BeanMapper.map(entity, ContractVO.class));
    }

    /**
     * The contract (or the bill that stands for it: a change, a settlement) as a target-cost
     * execution. Its callers pass the card's link, the contract type and the bill type code in the
     * three last places.
     */
    @Override
    public ExecutionVO targetCost(ContractVO contractVO, String linkUrl, Integer contractType, String billTypeCode) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        boolean labour = contractType != null && contractType == 0;
        TotalExecutionVO totalVO = new TotalExecutionVO();
        totalVO.setSourceId(contractVO.getId());
        totalVO.setTenantId(contractVO.getTenantId());
        totalVO.setBillCode(contractVO.getBillCode());
        totalVO.setOrgId(contractVO.getOrgId());
        totalVO.setProjectId(contractVO.getProjectId());
        totalVO.setBillType(billTypeCode);
        totalVO.setBussinessType(labour ? BussinessTypeEnum.劳务分包合同.getCode() : BussinessTypeEnum.专业分包合同.getCode());
        totalVO.setBillCategory(BillCategoryEnum.合同.getCode());
        totalVO.setMoney(contractVO.getContractMny());
        totalVO.setTaxMoney(contractVO.getContractTaxMny());
        totalVO.setLinkUrl(linkUrl);
        if (contractVO.getCreateTime() != null) {
            totalVO.setBillDate(sdf.format(contractVO.getCreateTime()));
        }
        List<DetailExecutionVO> detailList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(contractVO.getDetailList())) {
            for (ContractDetailVO row : contractVO.getDetailList()) {
                DetailExecutionVO detail = new DetailExecutionVO();
                detail.setSourceId(row.getId());
                detail.setSourceBillId(contractVO.getId());
                detail.setCategoryId(row.getDocCategoryId());
                detail.setCategoryFlag(row.getDocId() == null);
                detail.setCategoryContainFlag(false);
                detail.setDocId(row.getDocId());
                detail.setDocType(labour ? DocTypeEnum.劳务分包档案.getCode() : DocTypeEnum.专业分包档案.getCode());
                detail.setCode(row.getDetailCode());
                detail.setName(row.getDetailName());
                detail.setSpec(row.getDetailMeasurementRules());
                detail.setUnitName(row.getDetailUnit());
                detail.setNum(row.getDetailNum());
                detail.setMoney(row.getDetailMny());
                detail.setTaxMoney(row.getDetailTaxMny());
                detailList.add(detail);
            }
        }
        ExecutionVO executionVO = new ExecutionVO();
        executionVO.setTotalVO(totalVO);
        executionVO.setDetailList(detailList);
        return executionVO;
    }

    /**
     * Sets the contract's performance status and the pool's copy of it; null when both are done,
     * else what failed.
     */
    @Override
    public String changePerformanceStatus(Long contractId, String status) {
        ContractEntity entity = getById(contractId);
        if (entity == null) {
            return "合同不存在";
        }
        entity.setPerformanceStatus(status);
        updateById(entity);
        ContractPoolVO poolVO = new ContractPoolVO();
        poolVO.setSourceId(contractId);
        poolVO.setPerformanceStatus(status);
        CommonResponse<ContractPoolVO> response = contractPoolApi.updatePerformanceStatusByContractId(poolVO);
        return response.isSuccess() ? null : response.getMsg();
    }

    /** Puts the contract, with its performance status, into the contract pool. */
    @Override
    public boolean pushContract(ContractVO contractVO) {
        ContractPoolVO poolVO = new ContractPoolVO();
        poolVO.setSourceId(contractVO.getId());
        poolVO.setPerformanceStatus(contractVO.getPerformanceStatus() == null ? PerformanceStatusEnum.履约中.getCode() : String.valueOf(contractVO.getPerformanceStatus()));
        CommonResponse<ContractPoolVO> response = contractPoolApi.saveOrUpdateContract(poolVO);
        logger.info("合同推送合同池：{}，结果：{}", contractVO.getId(), response.isSuccess());
        return response.isSuccess();
    }

    /** Takes the contract out of the contract pool; null when done, else why not. */
    @Override
    public String delContractFromPool(Long id) {
        ContractPoolVO poolVO = new ContractPoolVO();
        poolVO.setSourceId(id);
        CommonResponse<String> response = contractPoolApi.deleteContract(poolVO);
        return response.isSuccess() ? null : response.getMsg();
    }

    /** Deletes the watermarked copy of the contract file (the attachment of that id). */
    @Override
    public boolean delWatermarkContractFile(Long id) {
        return id != null && attachmentApi.delete(String.valueOf(id)).isSuccess();
    }

    /** A supplement may be added while none of the contract's supplements is still unapproved. */
    @Override
    public Boolean addSupplementFlag(Long id) {
        return count(new QueryWrapper<ContractEntity>().eq("main_contract_id", id)
                .and(w -> w.isNull("bill_state").or().notIn("bill_state", EFFECTIVE_BILL_STATES))) == 0;
    }

    @Override
    public List<ParamsCheckVO> supplementMnyCtrl(ContractVO data) {
        throw new UnsupportedOperationException("supplementMnyCtrl");
    }

    @Override
    public List<ParamsCheckVO> planNumCtrlContractNum(ContractVO data) {
        throw new UnsupportedOperationException("planNumCtrlContractNum");
    }

    @Override
    public List<ParamsCheckVO> planMnyCtrlContractMny(ContractVO data) {
        throw new UnsupportedOperationException("planMnyCtrlContractMny");
    }

    @Override
    public List<ParamsCheckVO> contractionMnyCtrlLabConMny(ContractVO data) {
        throw new UnsupportedOperationException("contractionMnyCtrlLabConMny");
    }

    @Override
    public boolean updatePerformanceStatusById(Long projectId) {
        throw new UnsupportedOperationException("updatePerformanceStatusById");
    }

    @Override
    public ContractVO updatePerformanceStatusByContractId(ContractVO contractVO) {
        throw new UnsupportedOperationException("updatePerformanceStatusByContractId");
    }

    @Override
    public ContractVO insertOrUpdate(ContractVO masterData, String formId, Boolean updateImplementStatus) {
        throw new UnsupportedOperationException("insertOrUpdate");
    }

    @Override
    public Map<String, Object> countContractAmount(QueryParam queryParam) {
        throw new UnsupportedOperationException("countContractAmount");
    }

    @Override
    public ContractVO querySupplementRecord(Long id) {
        throw new UnsupportedOperationException("querySupplementRecord");
    }

    @Override
    public ContractVO saveOrUpdateSupplement(ContractVO supplementVO, Boolean confirmSupply) {
        throw new UnsupportedOperationException("saveOrUpdateSupplement");
    }

    @Override
    public String getSupplementLinkUrl(ContractVO vo) {
        throw new UnsupportedOperationException("getSupplementLinkUrl");
    }

    @Override
    public ContractVO addConvertByConId(Long id) {
        throw new UnsupportedOperationException("addConvertByConId");
    }

    @Override
    public Boolean delContractFile(Long id, String type) {
        throw new UnsupportedOperationException("delContractFile");
    }

    @Override
    public CommonResponse<String> deleteByIds(List<ContractVO> contractVOS) {
        throw new UnsupportedOperationException("deleteByIds");
    }

    @Override
    public Integer deleteContractFileById(Long id) {
        throw new UnsupportedOperationException("deleteContractFileById");
    }

    @Override
    public IPage<ContractSettleDetailsReportVO> queryLabProSettleDetails(QueryParam queryParam, boolean isSearchCount) {
        throw new UnsupportedOperationException("queryLabProSettleDetails");
    }

    @Override
    public IPage<ContractSettleDetailsReportVO> queryLabProSettleDetailsList(Integer contractType, Integer tenantId, Long projectId, Integer contractId, Integer loginId, String conCode, String conName) {
        throw new UnsupportedOperationException("queryLabProSettleDetailsList");
    }

    @Override
    public ContractPaymentResultVO queryPaymentApplyList(Long id) {
        throw new UnsupportedOperationException("queryPaymentApplyList");
    }

    @Override
    public void pushTargetCost(Long conId) {
        throw new UnsupportedOperationException("pushTargetCost");
    }

    @Override
    public List<SignContractVo> queryContractByTargetResultId(List<String> ids) {
        throw new UnsupportedOperationException("queryContractByTargetResultId");
    }

    @Override
    public String getFilingTypeConfig() {
        return filingType;
    }

    @Override
    public Boolean checkFilingType(Long id, String apptype) {
        if (!"2".equals(getFilingTypeConfig())) {
            return true;
        }
        ContractEntity contract = getById(id);
        return contract != null && FilingStatusEnum.已归档.getTypeCode().equals(contract.getFilingStatus());
    }

    @Override
    public List<ParamsCheckVO> historyPriceCtrlContractPrice(ContractVO contractVO) {
        throw new UnsupportedOperationException("historyPriceCtrlContractPrice");
    }

    @Override
    public List<ParamsCheckVO> targetCostPriceCtrlContractPrice(ContractVO contractVO) {
        throw new UnsupportedOperationException("targetCostPriceCtrlContractPrice");
    }
}
