/*
 * Computes the target-cost execution that a relieve bill sends for its contract. targetCost loads
 * the contract through the contract service and its committed or passed settlements through the
 * settle service. It sums their plain and taxed amounts and subtracts the contract's amounts from
 * those sums. The result is a single TotalExecutionVO tagged with the relieve bill's own id, code
 * and scope, plus an empty detail list, so only totals are reported.
 */
package com.lorlalio.business.steelstructure.proother.relieve.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.steelstructure.proother.contract.bean.ProotherContractEntity;
import com.lorlalio.business.proother.enums.ProotherBillTypeEnum;
import com.lorlalio.business.proother.relieve.bean.ContractRelieveEntity;
import com.lorlalio.business.proother.relieve.vo.ContractRelieveVO;
import com.lorlalio.business.steelstructure.proother.settle.bean.ProotherSettleEntity;
import com.lorlalio.business.steelstructure.proother.contract.service.IProotherContractService;
import com.lorlalio.business.steelstructure.proother.relieve.mapper.ProotherContractRelieveMapper;
import com.lorlalio.business.steelstructure.proother.relieve.service.IProotherContractRelieveService;
import com.lorlalio.business.steelstructure.proother.settle.service.IProotherSettleService;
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
 * Relieve bills of the steel company's other contracts. isCanRelieve has no caller in any part and
 * answers UnsupportedOperationException.
 */
@Service("prootherContractRelieveService")
public class ProotherContractRelieveServiceImpl extends BaseServiceImpl<ProotherContractRelieveMapper, ContractRelieveEntity> implements IProotherContractRelieveService {

    /**
     * Supplies the contract row whose amounts are subtracted in targetCost.
     */
    @Autowired
    private IProotherContractService contractService;

    /**
     * Queried for the contract's settlements, whose amounts are summed in targetCost.
     */
    @Autowired
    private IProotherSettleService settleService;

    @Override
    public Boolean isCanRelieve(Long contractId) {
        throw new UnsupportedOperationException("isCanRelieve");
    }

    /**
     * The relieved contract's target cost: what its committed and approved settlements come to
     * less the contract's amounts (a contract relieved unsettled releases all).
     */
    @Override
    public ExecutionVO targetCost(ContractRelieveVO contractRelieveVO, String linkUrl) {
        // The contract id must name an existing contract, because this result's amounts are read
        // below without a null check.
        ProotherContractEntity contract = contractService.selectById(contractRelieveVO.getContractId());
        // Only settlements in the committed or passed state count, and bills in any other state
        // are left out of the sums.
        List<ProotherSettleEntity> settles = settleService.list(new LambdaQueryWrapper<ProotherSettleEntity>()
                .eq(ProotherSettleEntity::getContractId, contractRelieveVO.getContractId())
                .in(ProotherSettleEntity::getBillState, Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode())));
        // Both sums start at zero, so a contract with no counted settlement sums to zero.
        BigDecimal settledMny = settles.stream().map(ProotherSettleEntity::getMny).reduce(BigDecimal.ZERO, ComputeUtil::safeAdd);
        BigDecimal settledTaxMny = settles.stream().map(ProotherSettleEntity::getTaxMny).reduce(BigDecimal.ZERO, ComputeUtil::safeAdd);
        TotalExecutionVO totalVO = new TotalExecutionVO();
        // The source id is the relieve bill's id, while the contract id is set separately below.
        totalVO.setSourceId(contractRelieveVO.getId());
        totalVO.setTenantId(contractRelieveVO.getTenantId());
        totalVO.setBillCode(contractRelieveVO.getBillCode());
        totalVO.setOrgId(contractRelieveVO.getOrgId());
        totalVO.setProjectId(contractRelieveVO.getProjectId());
        totalVO.setContractId(contractRelieveVO.getContractId());
        totalVO.setBillType(ProotherBillTypeEnum.其他支出合同.getBillTypeCode());
        totalVO.setBussinessType(BussinessTypeEnum.其他支出合同.getCode());
        totalVO.setBillCategory(BillCategoryEnum.合同.getCode());
        // Settled minus contract. With a contract of 100 and settlements of 60 and 30, money is 90
        // - 100 = -10. With no settlement it is 0 - 100 = -100. Tax money follows the same rule.
        totalVO.setMoney(ComputeUtil.safeSub(settledMny, contract.getContractMny()));
        totalVO.setTaxMoney(ComputeUtil.safeSub(settledTaxMny, contract.getContractTaxMny()));
        totalVO.setLinkUrl(linkUrl);
        ExecutionVO executionVO = new ExecutionVO();
        executionVO.setTotalVO(totalVO);
        // The detail list is empty rather than null, so consumers iterating it see nothing without
        // a null check.
        executionVO.setDetailList(new ArrayList<>());
        return executionVO;
    }
}
