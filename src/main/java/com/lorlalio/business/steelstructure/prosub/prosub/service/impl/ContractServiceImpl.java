package com.lorlalio.business.steelstructure.prosub.prosub.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.contractbase.filing.enums.FilingStatusEnum;
import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.contractbase.pool.enums.ContractPropertyEnum;
import com.lorlalio.business.contractbase.pool.enums.ContractTypeEnum;
import com.lorlalio.business.contractpub.util.BeanConvertorUtil;
import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.prosub.enums.PerformanceStatusEnum;
import com.lorlalio.business.prosub.vo.ContractDetailVO;
import com.lorlalio.business.prosub.vo.ContractPaymentResultVO;
import com.lorlalio.business.prosub.vo.ContractSettleDetailsReportVO;
import com.lorlalio.business.prosub.vo.ContractVO;
import com.lorlalio.business.steelstructure.prosub.prosub.mapper.ContractMapper;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IContractService;
import com.lorlalio.business.targetcost.enums.BillCategoryEnum;
import com.lorlalio.business.targetcost.enums.BussinessTypeEnum;
import com.lorlalio.business.targetcost.enums.DocTypeEnum;
import com.lorlalio.business.targetcost.vo.DetailExecutionVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.business.tender.common.vo.SignContractVo;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
 * @Description: 钢构分包合同主表服务, on the subcontract's own table (labour contractType 0, professional
 * otherwise): its performance status, its copy in the contract pool, its target-cost execution, its
 * filing check. The contract card, supplements and settle reports are the subcontract service's; the
 * members no job of this service calls throw.
 */
@Service("contractService")
public class ContractServiceImpl extends BaseServiceImpl<ContractMapper, ContractEntity> implements IContractService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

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

    /**
     * Puts the contract into the contract pool: its marked fields, an expense contract of the steel
     * company's subcontract type (the one its settlements carry), its performance status and card.
     */
    @Override
    public boolean pushContract(ContractVO contractVO) {
        ContractPoolVO poolVO = new ContractPoolVO();
        try {
            BeanConvertorUtil.convert(contractVO, poolVO);
        } catch (Exception e) {
            logger.error("合同-{}推送合同池转换失败", contractVO.getId(), e);
            return false;
        }
        poolVO.setContractProperty(ContractPropertyEnum.支出合同.getPropertyCode());
        poolVO.setSourceType(ContractTypeEnum.钢构公司分包采购合同.getTypeCode());
        poolVO.setPcCardUrl(getLinkUrl(contractVO));
        poolVO.setAddType(0);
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

    /** 合同恢复履约中（如冻结撤销后） */
    @Override
    public boolean updatePerformanceStatusById(Long projectId) {
        Integer count = baseMapper.updatePerformanceStatusById(projectId);
        return count != null && count > 0;
    }

    /** 按合同id更新履约状态，同步合同池 */
    @Override
    public ContractVO updatePerformanceStatusByContractId(ContractVO contractVO) {
        String msg = changePerformanceStatus(contractVO.getId(), contractVO.getPerformanceStatus());
        if (msg != null) {
            throw new BusinessException(msg);
        }
        return queryDetail(contractVO.getId());
    }

    /** 目标成本结果（招标定标）对应的合同 */
    @Override
    public List<SignContractVo> queryContractByTargetResultId(List<String> ids) {
        List<SignContractVo> list = new ArrayList<>();
        if (CollectionUtils.isEmpty(ids)) {
            return list;
        }
        for (ContractEntity entity : list(new QueryWrapper<ContractEntity>().in("target_result_id", ids))) {
            SignContractVo vo = new SignContractVo();
            vo.setId(entity.getId());
            vo.setBillCode(entity.getBillCode());
            vo.setContractName(entity.getContractName());
            vo.setBillState(entity.getBillState());
            list.add(vo);
        }
        return list;
    }

    /** No job of this service calls it. */
    @Override
    public List<ParamsCheckVO> supplementMnyCtrl(ContractVO contractVO) {
        throw new UnsupportedOperationException("supplementMnyCtrl");
    }

    /** No job of this service calls it. */
    @Override
    public List<ParamsCheckVO> planNumCtrlContractNum(ContractVO contractVO) {
        throw new UnsupportedOperationException("planNumCtrlContractNum");
    }

    /** No job of this service calls it. */
    @Override
    public List<ParamsCheckVO> planMnyCtrlContractMny(ContractVO contractVO) {
        throw new UnsupportedOperationException("planMnyCtrlContractMny");
    }

    /** No job of this service calls it. */
    @Override
    public List<ParamsCheckVO> contractionMnyCtrlLabConMny(ContractVO contractVO) {
        throw new UnsupportedOperationException("contractionMnyCtrlLabConMny");
    }

    /** No job of this service calls it. */
    @Override
    public ContractVO insertOrUpdate(ContractVO contractVO, String linkPath, Boolean isSubmit) {
        throw new UnsupportedOperationException("insertOrUpdate");
    }

    /** No job of this service calls it. */
    @Override
    public Map<String, Object> countContractAmount(QueryParam queryParam) {
        throw new UnsupportedOperationException("countContractAmount");
    }

    /** No job of this service calls it. */
    @Override
    public ContractVO querySupplementRecord(Long id) {
        throw new UnsupportedOperationException("querySupplementRecord");
    }

    /** No job of this service calls it. */
    @Override
    public ContractVO saveOrUpdateSupplement(ContractVO contractVO, Boolean isSubmit) {
        throw new UnsupportedOperationException("saveOrUpdateSupplement");
    }

    /** No job of this service calls it. */
    @Override
    public String getSupplementLinkUrl(ContractVO supplementId) {
        throw new UnsupportedOperationException("getSupplementLinkUrl");
    }

    /** No job of this service calls it. */
    @Override
    public ContractVO addConvertByConId(Long id) {
        throw new UnsupportedOperationException("addConvertByConId");
    }

    /** No job of this service calls it. */
    @Override
    public Boolean addSupplementFlag(Long id) {
        throw new UnsupportedOperationException("addSupplementFlag");
    }

    /** No job of this service calls it. */
    @Override
    public Boolean delContractFile(Long id, String file) {
        throw new UnsupportedOperationException("delContractFile");
    }

    /** No job of this service calls it. */
    @Override
    public CommonResponse<String> deleteByIds(List<ContractVO> contractVOList) {
        throw new UnsupportedOperationException("deleteByIds");
    }

    /** No job of this service calls it. */
    @Override
    public Integer deleteContractFileById(Long id) {
        throw new UnsupportedOperationException("deleteContractFileById");
    }

    /** No job of this service calls it. */
    @Override
    public IPage<ContractSettleDetailsReportVO> queryLabProSettleDetails(QueryParam param, boolean b) {
        throw new UnsupportedOperationException("queryLabProSettleDetails");
    }

    /** No job of this service calls it. */
    @Override
    public IPage<ContractSettleDetailsReportVO> queryLabProSettleDetailsList(Integer year, Integer month, Long orgId, Integer type, Integer status, String keyword, String sortCode) {
        throw new UnsupportedOperationException("queryLabProSettleDetailsList");
    }

    /** No job of this service calls it. */
    @Override
    public ContractPaymentResultVO queryPaymentApplyList(Long id) {
        throw new UnsupportedOperationException("queryPaymentApplyList");
    }

    /** No job of this service calls it. */
    @Override
    public void pushTargetCost(Long id) {
        throw new UnsupportedOperationException("pushTargetCost");
    }

    /** No job of this service calls it. */
    @Override
    public List<ParamsCheckVO> historyPriceCtrlContractPrice(ContractVO contractVO) {
        throw new UnsupportedOperationException("historyPriceCtrlContractPrice");
    }

    /** No job of this service calls it. */
    @Override
    public List<ParamsCheckVO> checkParamsConstruction(ContractVO contractVO) {
        throw new UnsupportedOperationException("checkParamsConstruction");
    }
}
