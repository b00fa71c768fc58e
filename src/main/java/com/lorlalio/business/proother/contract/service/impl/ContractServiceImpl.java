/*
 * Serves the other expense contract bill on top of the base service: reading it as a ContractVO,
 * pushing it to and removing it from the contract pool, deleting watermark files, building its
 * target-cost execution and changing its performance state both locally and in the pool. Pool
 * calls report failure through their return values rather than by throwing: pushContract gives
 * false and delContractFromPool gives the pool's message. The approval and withdrawal callbacks
 * therefore decide for themselves whether to save the bill.
 */
package com.lorlalio.business.proother.contract.service.impl;

import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.contractbase.pool.enums.ContractPerformanceStateEnum;
import com.lorlalio.business.contractbase.pool.enums.ContractPropertyEnum;
import com.lorlalio.business.contractbase.pool.enums.ContractTypeEnum;
import com.lorlalio.business.contractpub.util.BeanConvertorUtil;
import com.lorlalio.business.proother.contract.bean.ContractEntity;
import com.lorlalio.business.proother.contract.mapper.ContractMapper;
import com.lorlalio.business.proother.contract.service.IContractService;
import com.lorlalio.business.proother.contract.vo.ContractVO;
import com.lorlalio.business.proother.enums.ProotherBillTypeEnum;
import com.lorlalio.business.targetcost.enums.BillCategoryEnum;
import com.lorlalio.business.targetcost.enums.BussinessTypeEnum;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.share.api.IProjectSetApi;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 其他支出合同: the contract with its rows, its copy in the contract pool and its target cost.
 * getFilingTypeConfig, whose callers (the change and settle cards) stand in no part, answers
 * UnsupportedOperationException.
 */
@Service("contractService")
public class ContractServiceImpl extends BaseServiceImpl<ContractMapper, ContractEntity> implements IContractService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IContractPoolApi contractPoolApi;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private IProjectSetApi projectSetApi;

    @Override
    public ContractVO queryDetail(Long id) {
        // A missing row yields null here instead of being handed to BeanMapper.
        ContractEntity entity = selectById(id);
        return entity == null ? null : BeanMapper.map(entity, ContractVO.class);
    }

    /**
     * Puts the contract into the contract pool as an other expense contract: its fields marked on
     * ContractVO, its project's name and org (the pool's parent org) and its card.
     */
    @Override
    public boolean pushContract(ContractVO contractVO) {
        ContractPoolVO poolVO = new ContractPoolVO();
        // Any exception from the conversion or the remote calls is caught and turned into false,
        // so the approval callback records a failed push rather than aborting.
        try {
            BeanConvertorUtil.convert(contractVO, poolVO);
            poolVO.setSourceId(contractVO.getId());
            // A contract with no performance status yet reaches the pool as in performance.
            poolVO.setPerformanceStatus(contractVO.getPerformanceStatus() == null ? ContractPerformanceStateEnum.履约中.getStateCode() : contractVO.getPerformanceStatus());
            poolVO.setContractProperty(ContractPropertyEnum.支出合同.getPropertyCode());
            poolVO.setSourceType(ContractTypeEnum.其他支出.getTypeCode());
            // Integer.valueOf(0).equals avoids unboxing a null addType. Only addType 0 selects
            // otherSubCard; any other value, or null, selects otherSubDirectCard. For example, id
            // 5, supplementFlag 1 and addType 0 end in
            // card?id=5&supplementFlag=1&cardType=otherSubCard.
            poolVO.setPcCardUrl("/ejc-proother-frontend/#/otherSubList/card?id=" + contractVO.getId() + "&supplementFlag=" + contractVO.getSupplementFlag()
                    + "&cardType=" + (Integer.valueOf(0).equals(contractVO.getAddType()) ? "otherSubCard" : "otherSubDirectCard"));
            CommonResponse<ProjectPoolSetVO> projectResp = projectSetApi.getProjectId(contractVO.getProjectId());
            // A failed or empty project lookup leaves the project and parent org fields unset, but
            // the push still goes ahead.
            if (projectResp.isSuccess() && projectResp.getData() != null) {
                poolVO.setProjectCode(projectResp.getData().getCode());
                poolVO.setProjectName(projectResp.getData().getName());
                poolVO.setParentOrgId(projectResp.getData().getOrgId());
                poolVO.setParentOrgCode(projectResp.getData().getOrgCode());
                poolVO.setParentOrgName(projectResp.getData().getOrgName());
            }
            CommonResponse<ContractPoolVO> response = contractPoolApi.saveOrUpdateContract(poolVO);
            logger.info("其他支出合同推送合同池：{}，结果：{}", contractVO.getId(), response.isSuccess());
            // Only the pool's success flag is used; the returned pool row is not read.
            return response.isSuccess();
        } catch (Exception e) {
            logger.error("其他支出合同-{}推送合同池失败，", contractVO.getId(), e);
            return false;
        }
    }

    @Override
    public String delContractFromPool(Long id) {
        ContractPoolVO poolVO = new ContractPoolVO();
        // Only sourceId is set, so the pool finds the row by the contract id.
        poolVO.setSourceId(id);
        CommonResponse<String> response = contractPoolApi.deleteContract(poolVO);
        // null means the removal succeeded; otherwise the pool's message is returned for the
        // caller to show.
        return response.isSuccess() ? null : response.getMsg();
    }

    @Override
    public boolean delWatermarkContractFile(Long id) {
        // A null id returns false without calling the attachment service.
        return id != null && attachmentApi.delete(String.valueOf(id)).isSuccess();
    }

    @Override
    public String getFilingTypeConfig() {
        throw new UnsupportedOperationException("getFilingTypeConfig");
    }

    /**
     * The contract's header as a target-cost execution (its amounts, no detail rows), as the
     * change and the settlement push theirs.
     */
    @Override
    public ExecutionVO targetCost(ContractVO contractVO, String linkUrl, Integer contractType) {
        TotalExecutionVO totalVO = new TotalExecutionVO();
        totalVO.setSourceId(contractVO.getId());
        totalVO.setTenantId(contractVO.getTenantId());
        totalVO.setBillCode(contractVO.getBillCode());
        totalVO.setOrgId(contractVO.getOrgId());
        totalVO.setProjectId(contractVO.getProjectId());
        totalVO.setBillType(ProotherBillTypeEnum.其他支出合同.getBillTypeCode());
        totalVO.setBussinessType(BussinessTypeEnum.其他支出合同.getCode());
        totalVO.setBillCategory(BillCategoryEnum.合同.getCode());
        totalVO.setMoney(contractVO.getContractMny());
        totalVO.setTaxMoney(contractVO.getContractTaxMny());
        totalVO.setLinkUrl(linkUrl);
        ExecutionVO executionVO = new ExecutionVO();
        executionVO.setTotalVO(totalVO);
        // An empty list rather than null, so consumers can iterate it without a null check.
        executionVO.setDetailList(new ArrayList<>());
        return executionVO;
    }

    @Override
    public boolean changeContractPerformanceState(String performanceState, Long contractId) {
        ContractEntity entity = getById(contractId);
        // An unknown id returns false before anything is written.
        if (entity == null) {
            return false;
        }
        entity.setPerformanceStatus(performanceState);
        // The local row is written before the pool call and is not undone here if that call fails.
        // A false result then reflects only the pool response.
        updateById(entity);
        ContractPoolVO poolVO = new ContractPoolVO();
        // As in delContractFromPool, the pool row is keyed by the contract id.
        poolVO.setSourceId(contractId);
        poolVO.setPerformanceStatus(performanceState);
        return contractPoolApi.updatePerformanceStatusByContractId(poolVO).isSuccess();
    }
}
