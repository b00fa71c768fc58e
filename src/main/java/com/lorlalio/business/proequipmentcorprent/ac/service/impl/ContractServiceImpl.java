/*
 * Service for ContractEntity rows on top of ContractMapper. It reads a contract back as a
 * ContractVO, shapes a contract into a target-cost execution payload or a contract-pool record,
 * and deletes a watermark file through the attachment API. The pool and attachment methods turn
 * the remote response's success flag into a boolean instead of throwing, while targetCost throws
 * BusinessException when the project or org is missing. The freeze approval and signature
 * callbacks call pushContract after they change a contract's status, so that the pool gets the new
 * state. The injected fields hold no per-call state.
 */
package com.lorlalio.business.proequipmentcorprent.ac.service.impl;

import org.springframework.beans.factory.annotation.Autowired;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.business.proequipmentcorprent.ac.bean.ContractEntity;
import com.lorlalio.business.proequipmentcorprent.ac.mapper.ContractMapper;
import com.lorlalio.business.proequipmentcorprent.ac.service.IContractService;
import com.lorlalio.business.proequipmentcorprent.ac.vo.ContractVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.contractbase.pool.enums.ContractPropertyEnum;
import com.lorlalio.business.contractbase.pool.enums.ContractTypeEnum;
import com.lorlalio.business.proequipmentcorprent.ac.enums.BillTypeEnum;
import com.lorlalio.business.targetcost.enums.BillCategoryEnum;
import com.lorlalio.business.targetcost.enums.BussinessTypeEnum;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.framework.core.exception.BusinessException;
import java.util.ArrayList;

/**
 * The service of ContractEntity. Members that nothing in this program calls are not rebuilt and
 * refuse with UnsupportedOperationException.
 */
@Service("contractService")
public class ContractServiceImpl extends BaseServiceImpl<ContractMapper, ContractEntity> implements IContractService {

    /**
     * Used only by delWatermarkContractFile, which removes a stored file by its attachment id.
     */
    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Shared by pushContract and delContractFromPool. Both look up the pool record through the
     * same sourceId, the contract id.
     */
    @Autowired
    private IContractPoolApi contractPoolApi;

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * The contract's amounts as the target cost's execution: its callers pass the card's link and
     * the contract type. projectId and orgId are required.
     */
    @Override
    public ExecutionVO targetCost(ContractVO vo, String linkUrl, Integer contractType) {
        // Both ids must be present before anything is built. For example, a contract with a
        // project but a null org throws here and returns no payload.
        if (vo.getProjectId() == null || vo.getOrgId() == null) {
            throw new BusinessException("目标成本推送失败,请更换项目");
        }
        TotalExecutionVO totalVO = new TotalExecutionVO();
        // sourceId carries the contract id, so the target-cost side can link the execution back to
        // this contract.
        totalVO.setSourceId(vo.getId());
        totalVO.setTenantId(vo.getTenantId());
        totalVO.setBillCode(vo.getBillCode());
        totalVO.setProjectId(vo.getProjectId());
        totalVO.setOrgId(vo.getOrgId());
        // The bill type, business type and category are fixed enum codes, whatever the VO holds,
        // so every payload from here is tagged as this kind of contract.
        totalVO.setBillType(BillTypeEnum.安拆合同主表.getCode());
        totalVO.setBussinessType(BussinessTypeEnum.大型设备安拆合同.getCode());
        totalVO.setBillCategory(BillCategoryEnum.合同.getCode());
        // Both amounts are copied as they are, with no rounding and no null check, so a null
        // amount is passed through into the payload.
        totalVO.setMoney(vo.getContractMny());
        totalVO.setTaxMoney(vo.getContractTaxMny());
        totalVO.setLinkUrl(linkUrl);
        ExecutionVO executionVO = new ExecutionVO();
        executionVO.setTotalVO(totalVO);
        // The detail list is always empty, so the execution carries only the contract-level totals
        // and no line rows.
        executionVO.setDetailList(new ArrayList<>());
        return executionVO;
    }

    @Override
    public ContractVO insertOrUpdate(ContractVO vo, String goal) {
        throw new UnsupportedOperationException("IContractService.insertOrUpdate");
    }

    @Override
    public ContractVO queryDetail(Long id) {
        // The contract with its lines (read with it as its child rows).
        ContractEntity entity = selectById(id);
        // Returns null when no row has this id. Otherwise BeanMapper copies the entity's fields
        // onto a new ContractVO.
        return entity == null ? null : BeanMapper.map(entity, ContractVO.class);
    }

    @Override
    public Map<String, Object> countContractAmount(QueryParam queryParam) {
        throw new UnsupportedOperationException("IContractService.countContractAmount");
    }

    @Override
    public Boolean addSupplementFlag(Long id) {
        throw new UnsupportedOperationException("IContractService.addSupplementFlag");
    }

    @Override
    public ContractVO saveOrUpdateSupplement(ContractVO contractVO) {
        throw new UnsupportedOperationException("IContractService.saveOrUpdateSupplement");
    }

    @Override
    public ContractVO addConvertByConId(Long id) {
        throw new UnsupportedOperationException("IContractService.addConvertByConId");
    }

    @Override
    public ParamsCheckVO targetCostCtrl(ContractVO vo) {
        throw new UnsupportedOperationException("IContractService.targetCostCtrl");
    }

    @Override
    public ParamsCheckVO viewTargetCostCtrlInfo(Long id) {
        throw new UnsupportedOperationException("IContractService.viewTargetCostCtrlInfo");
    }

    @Override
    public Boolean delContractFile(Long id, String fileName) {
        throw new UnsupportedOperationException("IContractService.delContractFile");
    }

    @Override
    public ContractVO querySupplementRecord(Long id) {
        throw new UnsupportedOperationException("IContractService.querySupplementRecord");
    }

    /**
     * The contract to the contract pool as an expense contract of equipment install (its parties,
     * performance state, amounts and card); false when the pool refuses.
     */
    @Override
    public boolean pushContract(ContractVO contractVO) {
        ContractPoolVO contractPoolVO = new ContractPoolVO();
        // sourceId and contractId are both set to the contract id. delContractFromPool later finds
        // the pool record by sourceId alone, so the two methods must keep using the same value.
        contractPoolVO.setSourceId(contractVO.getId());
        contractPoolVO.setContractId(contractVO.getId());
        contractPoolVO.setContractCode(contractVO.getBillCode());
        contractPoolVO.setContractName(contractVO.getContractName());
        contractPoolVO.setProjectId(contractVO.getProjectId());
        contractPoolVO.setOrgId(contractVO.getOrgId());
        contractPoolVO.setParentOrgId(contractVO.getParentOrgId());
        // Party A comes from the contract's first party and party B from its supplier.
        contractPoolVO.setPartyaId(contractVO.getFirstPartyId());
        contractPoolVO.setPartyaName(contractVO.getFirstPartyName());
        contractPoolVO.setPartybId(contractVO.getSupplierId());
        contractPoolVO.setPartybName(contractVO.getSupplierName());
        contractPoolVO.setContractMny(contractVO.getContractMny());
        contractPoolVO.setContractTax(contractVO.getContractTax());
        contractPoolVO.setContractTaxMny(contractVO.getContractTaxMny());
        contractPoolVO.setSignDate(contractVO.getSignDate());
        // Property and source type are fixed codes, so the pool always receives this contract as
        // an expense contract of the install type.
        contractPoolVO.setContractProperty(ContractPropertyEnum.支出合同.getPropertyCode());
        contractPoolVO.setSourceType(ContractTypeEnum.安拆合同.getTypeCode());
        contractPoolVO.setPerformanceStatus(contractVO.getPerformanceStatus());
        // The card link is built from the id. For example, id 42 gives
        // "/ejc-proequipment-frontend/#/otherSubList/card?id=42&cardType=otherSubDirectCard".
        contractPoolVO.setPcCardUrl("/ejc-proequipment-frontend/#/otherSubList/card?id=" + contractVO.getId() + "&cardType=otherSubDirectCard");
        CommonResponse<ContractPoolVO> resp = contractPoolApi.saveOrUpdateContract(contractPoolVO);
        // The whole response is logged before its success flag is read, so a refusal from the pool
        // can still be traced in the log.
        logger.info("推送合同【{}】到合同池，结果：{}", contractVO.getId(), JSONObject.toJSONString(resp));
        return resp.isSuccess();
    }

    /** The contract leaves the contract pool; false when the pool refuses. */
    @Override
    public boolean delContractFromPool(Long id) {
        ContractPoolVO contractPoolVO = new ContractPoolVO();
        // Only sourceId is set. It identifies the record that pushContract created for this
        // contract.
        contractPoolVO.setSourceId(id);
        CommonResponse<String> resp = contractPoolApi.deleteContract(contractPoolVO);
        logger.info("从合同池删除合同【{}】，结果：{}", id, JSONObject.toJSONString(resp));
        return resp.isSuccess();
    }

    @Override
    public CommonResponse<String> deleteByIds(List<ContractVO> ids) {
        throw new UnsupportedOperationException("IContractService.deleteByIds");
    }

    @Override
    public Integer deleteContractFileById(Long id) {
        throw new UnsupportedOperationException("IContractService.deleteContractFileById");
    }

    @Override
    public CommonResponse<String> pushTargetCost(Long id) {
        throw new UnsupportedOperationException("IContractService.pushTargetCost");
    }

    @Override
    public List<ParamsCheckVO> checkParamsMnySup(ContractVO vo) {
        throw new UnsupportedOperationException("IContractService.checkParamsMnySup");
    }

    @Override
    public ParamsCheckVO checkParams(ContractVO vo, ParamsCheckVO params) {
        throw new UnsupportedOperationException("IContractService.checkParams");
    }

    @Override
    public boolean delWatermarkContractFile(Long id) {
        // A null id returns false without calling the API. Otherwise the id is sent as its decimal
        // string (1001 becomes "1001"), and the result is the response's success flag.
        return id != null && attachmentApi.delete(String.valueOf(id)).isSuccess();
    }

    @Override
    public List<ParamsCheckVO> checkParamsConstruction(ContractVO vo) {
        throw new UnsupportedOperationException("IContractService.checkParamsConstruction");
    }

    @Override
    public String getContractFilingCode() {
        throw new UnsupportedOperationException("IContractService.getContractFilingCode");
    }

    @Override
    public boolean checkContractFiling(Long id) {
        throw new UnsupportedOperationException("IContractService.checkContractFiling");
    }
}
