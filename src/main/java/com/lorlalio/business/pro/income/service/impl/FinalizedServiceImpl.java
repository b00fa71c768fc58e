package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.contractbase.pool.enums.SettleSourceTypeEnum;
import com.lorlalio.business.pro.income.bean.FinalizedEntity;
import com.lorlalio.business.pro.income.enums.FinalStageEnum;
import com.lorlalio.business.pro.income.mapper.FinalizedMapper;
import com.lorlalio.business.pro.income.service.IContractRegisterService;
import com.lorlalio.business.pro.income.service.IFinalizedService;
import com.lorlalio.business.pro.income.vo.ContractRegisterVO;
import com.lorlalio.business.pro.income.vo.FinalizedHistoryVO;
import com.lorlalio.business.pro.income.vo.FinalizedVO;
import com.lorlalio.business.pro.income.vo.SettleReportVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 工程定案. Its bill-state hook pushes an approved finalization into the settle pool (the final
 * stage as the contract's ultimate settlement) and the contract's new performance state into the
 * contract pool; the bill's own jobs (its controller stands nowhere) have no caller in this program.
 */
@Service("finalizedService")
public class FinalizedServiceImpl extends BaseServiceImpl<FinalizedMapper, FinalizedEntity> implements IFinalizedService {

    @Autowired
    private IncomeSettlePoolPush settlePoolPush;
    @Autowired
    private IContractRegisterService registerService;

    @Override
    public FinalizedVO saveOrUpdate(FinalizedVO finalizedVO) {
        throw new UnsupportedOperationException("saveOrUpdate");
    }

    @Override
    public SettleReportVO querySettleReport(Long projectId, Long contractId) {
        throw new UnsupportedOperationException("querySettleReport");
    }

    @Override
    public FinalizedVO queryFinalizedList(Long projectId, Long contractId, Long id) {
        throw new UnsupportedOperationException("queryFinalizedList");
    }

    @Override
    public Boolean validateFinalStage(Long projectId, Long contractId, String type, Long id) {
        throw new UnsupportedOperationException("validateFinalStage");
    }

    @Override
    public FinalizedHistoryVO queryFinalizedRecord(Long finalizedId) {
        throw new UnsupportedOperationException("queryFinalizedRecord");
    }

    @Override
    public boolean pushSettleToPool(FinalizedVO settleVO) {
        return settlePoolPush.push(SettleSourceTypeEnum.工程定案, settleVO.getId(), settleVO.getBillCode(), settleVO.getBillState(),
                settleVO.getContractId(), settleVO.getProjectId(), settleVO.getFinalizedTaxMny(), settleVO.getFinalizedMny(),
                settleVO.getFinalizedDate(), Objects.equals(FinalStageEnum.终审.getCode(), settleVO.getFinalStage()));
    }

    @Override
    public boolean delSettleFromPool(Long contractId) {
        return settlePoolPush.delete(contractId);
    }

    /**
     * Pushes the contract with the given pool performance state (its status is taken as stage).
     */
    @Override
    public boolean pushContract(ContractRegisterVO contractVO, String stage) {
        contractVO.setContractStatus(stage);
        return registerService.pushContract(contractVO, false);
    }
}
