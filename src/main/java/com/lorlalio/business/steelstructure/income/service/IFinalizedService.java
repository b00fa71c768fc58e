/*
 * Adds operations on FinalizedEntity to IBaseService. Reads take a project and contract id,
 * sometimes with a record id, and writes take a FinalizedVO or an id.
 */
package com.lorlalio.business.steelstructure.income.service;

import com.lorlalio.business.steelstructure.income.bean.FinalizedEntity;
import com.lorlalio.business.steelstructure.income.vo.ContractRegisterVO;
import com.lorlalio.business.steelstructure.income.vo.FinalizedHistoryVO;
import com.lorlalio.business.steelstructure.income.vo.FinalizedVO;
import com.lorlalio.business.steelstructure.income.vo.SettleReportVO;
import com.lorlalio.framework.skeleton.template.IBaseService;
import java.util.List;

/**
 * 定案: the finalized amounts of an income contract.
 */
public interface IFinalizedService extends IBaseService<FinalizedEntity> {

    /**
     * Returns a FinalizedVO rather than an entity or a flag.
     */
    FinalizedVO saveOrUpdate(FinalizedVO saveOrUpdateVO);

    SettleReportVO querySettleReport(Long projectId, Long contractId);

    FinalizedVO queryFinalizedList(Long projectId, Long contractId, Long id);

    /**
     * The result is a boxed Boolean, unlike the primitive boolean that the pool and message
     * methods return.
     */
    Boolean validateFinalStage(Long projectId, Long contractId, String finalStage, Long id);

    FinalizedHistoryVO queryFinalizedRecord(Long id);

    /**
     * Takes the whole FinalizedVO, while delSettleFromPool below needs only an id.
     */
    boolean pushSettleToPool(FinalizedVO vo);

    boolean delSettleFromPool(Long id);

    /**
     * performanceStatus travels as a separate String next to the ContractRegisterVO.
     */
    boolean pushContract(ContractRegisterVO vo, String performanceStatus);

    boolean sendMsg(List<FinalizedVO> vos);
}
