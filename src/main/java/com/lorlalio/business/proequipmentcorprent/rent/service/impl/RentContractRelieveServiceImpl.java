/*
 * Works out the target cost change that relieving a rent-in contract causes, and returns it
 * without sending it. The relief's contractId loads the contract and selects its settlements in
 * bill state 1 or 3. Both settlement amounts, untaxed and taxed, are summed. Each sum is set
 * against the contract's own amount and packed into a total-only ExecutionVO keyed to the relief.
 * The two injected services are only read from.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractRelieveEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentContractRelieveMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentContractRelieveService;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import org.springframework.stereotype.Service;
import org.springframework.beans.factory.annotation.Autowired;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentSettlementEntity;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentContractService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentSettlementService;
import com.lorlalio.business.targetcost.enums.BillCategoryEnum;
import com.lorlalio.business.targetcost.enums.BussinessTypeEnum;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.framework.core.util.ComputeUtil;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * The service of RentContractRelieveEntity. Members that nothing in this program calls are not rebuilt and
 * refuse with UnsupportedOperationException.
 */
@Service("rentContractRelieveService")
public class RentContractRelieveServiceImpl extends BaseServiceImpl<RentContractRelieveMapper, RentContractRelieveEntity> implements IRentContractRelieveService {

    /** The rent-in contract's bill type, under which its executions are kept. */
    private static final String BILL_TYPE = "EJCBT202210000034";

    /**
     * Used only to load the relieved contract, which supplies code, project, org and the amounts
     * to subtract.
     */
    @Autowired
    private IRentContractService rentContractService;

    @Autowired
    private IRentSettlementService rentSettlementService;

    /**
     * The relieved contract's target cost execution: its amount falls to what was settled, so the
     * change pushed is the settled total (approved and submitted settlements) less the contract's
     * amount, as a settlement of the contract pushes it.
     */
    @Override
    public ExecutionVO targetCost(RentContractRelieveEntity master) {
        // The contract must exist, or the field reads below throw NullPointerException.
        RentContractEntity contractEntity = rentContractService.getById(master.getContractId());
        LambdaQueryWrapper<RentSettlementEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(RentSettlementEntity::getContractId, master.getContractId());
        // Only settlements in bill state 1 or 3 count; those in any other state are left out of
        // both sums.
        wrapper.in(RentSettlementEntity::getBillState, Arrays.asList(1, 3));
        List<RentSettlementEntity> settlements = rentSettlementService.list(wrapper);
        // Null amounts are skipped, and no settlements gives zero. Example: settlements of 300,
        // 200 and null give 500.
        BigDecimal totalSettleTaxMny = settlements.stream().map(RentSettlementEntity::getSettlementTaxMny).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal totalSettleMny = settlements.stream().map(RentSettlementEntity::getSettlementMny).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);

        TotalExecutionVO totalVO = new TotalExecutionVO();
        // The source id is the relief's own id, while the bill code comes from the contract.
        totalVO.setSourceId(master.getId());
        totalVO.setTenantId(master.getTenantId());
        totalVO.setBillCode(contractEntity.getContractCode());
        totalVO.setBillType(BILL_TYPE);
        totalVO.setBillCategory(BillCategoryEnum.合同.getCode());
        totalVO.setBussinessType(BussinessTypeEnum.设备租赁合同.getCode());
        totalVO.setProjectId(contractEntity.getProjectId());
        totalVO.setOrgId(contractEntity.getOrgId());
        // Example: settlements totalling 600 against a contract of 1000 give −400.
        totalVO.setMoney(ComputeUtil.safeSub(totalSettleMny, contractEntity.getContractMny()));
        totalVO.setTaxMoney(ComputeUtil.safeSub(totalSettleTaxMny, contractEntity.getContractTaxMny()));
        // No detail list is set, so only the total part is filled.
        ExecutionVO executionVO = new ExecutionVO();
        executionVO.setTotalVO(totalVO);
        return executionVO;
    }
}
