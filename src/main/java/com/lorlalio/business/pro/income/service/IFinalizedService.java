/*
 * Service contract for FinalizedEntity that saves finalized records as FinalizedVO and reads a
 * settle report and a finalized list by project and contract. It validates a final stage, reads
 * one record's history, and moves settlement data to and from a pool. It also pushes a contract
 * with a stage string.
 */
package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.FinalizedEntity;
import com.lorlalio.business.pro.income.vo.ContractRegisterVO;
import com.lorlalio.business.pro.income.vo.FinalizedHistoryVO;
import com.lorlalio.business.pro.income.vo.FinalizedVO;
import com.lorlalio.business.pro.income.vo.SettleReportVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IFinalizedService extends IBaseService<FinalizedEntity> {

    FinalizedVO saveOrUpdate(FinalizedVO finalizedVO);

    /**
     * Keyed by both project id and contract id, and returns a SettleReportVO rather than a
     * finalized view.
     */
    SettleReportVO querySettleReport(Long projectId, Long contractId);

    /**
     * The extra id sits next to project and contract ids, and the result is a single FinalizedVO,
     * not a list.
     */
    FinalizedVO queryFinalizedList(Long projectId, Long contractId, Long id);

    /**
     * The id in this check sits alongside project, contract and a type string, and the result is a
     * boxed Boolean.
     */
    Boolean validateFinalStage(Long projectId, Long contractId, String type, Long id);

    FinalizedHistoryVO queryFinalizedRecord(Long finalizedId);

    /**
     * Pushes from a FinalizedVO, but delSettleFromPool removes by contract id alone.
     */
    boolean pushSettleToPool(FinalizedVO settleVO);

    boolean delSettleFromPool(Long contractId);

    /**
     * Unlike IContractRegisterService.pushContract, this takes a String stage instead of a Boolean
     * flag.
     */
    boolean pushContract(ContractRegisterVO contractVO, String stage);


}
