/*
 * Relieve-bill service on the generic base service. Its only working method builds a target cost
 * record for a relieved contract. It reads the contract and its committed and passed settlements
 * through the two injected services, sums their amounts, and sets the contract's amounts against
 * that sum. The result goes back as an ExecutionVO whose header carries the relieve bill's
 * identity and which has no detail rows.
 */
package com.lorlalio.business.proother.relieve.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.proother.contract.bean.ContractEntity;
import com.lorlalio.business.proother.contract.service.IContractService;
import com.lorlalio.business.proother.enums.ProotherBillTypeEnum;
import com.lorlalio.business.proother.relieve.bean.ContractRelieveEntity;
import com.lorlalio.business.proother.relieve.mapper.ContractRelieveMapper;
import com.lorlalio.business.proother.relieve.service.IContractRelieveService;
import com.lorlalio.business.proother.relieve.vo.ContractRelieveVO;
import com.lorlalio.business.proother.settle.bean.SettleEntity;
import com.lorlalio.business.proother.settle.service.ISettleService;
import com.lorlalio.business.targetcost.enums.BillCategoryEnum;
import com.lorlalio.business.targetcost.enums.BussinessTypeEnum;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 其他支出合同解除. isCanRelieve, whose callers (the relieve card) stand in no part, answers
 * UnsupportedOperationException.
 */
@Service("contractRelieveService")
public class ContractRelieveServiceImpl extends BaseServiceImpl<ContractRelieveMapper, ContractRelieveEntity> implements IContractRelieveService {

    /**
     * Supplies the contract amounts that are subtracted in targetCost.
     */
    @Autowired
    private IContractService contractService;

    /**
     * Supplies the settlements whose amounts are summed in targetCost.
     */
    @Autowired
    private ISettleService settleService;

    @Override
    public Boolean isCanRelieve(Long contractId) {
        throw new UnsupportedOperationException("isCanRelieve");
    }

    /**
     * The relieved contract's target cost, as the settlement's: what its committed and approved
     * settlements come to less the contract's amounts (a contract relieved unsettled releases all).
     */
    @Override
    public ExecutionVO targetCost(ContractRelieveVO contractRelieveVO, String link) {
        // The result is read without a null check below, so the relieved contract id must refer to
        // an existing row.
        ContractEntity contract = contractService.selectById(contractRelieveVO.getContractId());
        // Only committed and passed bills count; drafts, rejected bills and bills still in
        // approval add nothing to the sum.
        List<SettleEntity> settles = settleService.list(new LambdaQueryWrapper<SettleEntity>()
                .eq(SettleEntity::getContractId, contractRelieveVO.getContractId())
                .in(SettleEntity::getBillState, Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode())));
        // The sum starts from zero. A contract with no matching settlement therefore yields minus
        // the contract amount.
        BigDecimal settledMny = settles.stream().map(SettleEntity::getMny).reduce(BigDecimal.ZERO, ComputeUtil::safeAdd);
        BigDecimal settledTaxMny = settles.stream().map(SettleEntity::getTaxMny).reduce(BigDecimal.ZERO, ComputeUtil::safeAdd);
        TotalExecutionVO totalVO = new TotalExecutionVO();
        // The source is the relieve bill itself, not the contract or a settlement.
        totalVO.setSourceId(contractRelieveVO.getId());
        totalVO.setTenantId(contractRelieveVO.getTenantId());
        totalVO.setBillCode(contractRelieveVO.getBillCode());
        totalVO.setOrgId(contractRelieveVO.getOrgId());
        totalVO.setProjectId(contractRelieveVO.getProjectId());
        totalVO.setContractId(contractRelieveVO.getContractId());
        // The bill type is the contract's code, not the settlement's, so the record is booked
        // under the contract category.
        totalVO.setBillType(ProotherBillTypeEnum.其他支出合同.getBillTypeCode());
        totalVO.setBussinessType(BussinessTypeEnum.其他支出合同.getCode());
        totalVO.setBillCategory(BillCategoryEnum.合同.getCode());
        // Example: settlements of 60000 and 30000 against a contract of 100000 give 90000 - 100000
        // = -40000, which is the amount released.
        totalVO.setMoney(ComputeUtil.safeSub(settledMny, contract.getContractMny()));
        totalVO.setTaxMoney(ComputeUtil.safeSub(settledTaxMny, contract.getContractTaxMny()));
        totalVO.setLinkUrl(link);
        ExecutionVO executionVO = new ExecutionVO();
        executionVO.setTotalVO(totalVO);
        // Only the header total is sent. No per-subject detail rows are built.
        executionVO.setDetailList(new ArrayList<>());
        return executionVO;
    }
}
