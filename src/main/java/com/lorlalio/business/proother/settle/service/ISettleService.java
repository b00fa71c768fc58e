/*
 * Service contract for settlement headers. It covers pool push and removal, cost push and
 * withdrawal, target-cost execution data, amount control, saving and batch deletion.
 * SettleBpmServiceImpl drives the pool, cost and target-cost methods from its approval and
 * withdrawal hooks.
 */
package com.lorlalio.business.proother.settle.service;

import com.lorlalio.business.contractbase.pool.settlepool.vo.SettlePoolVO;
import com.lorlalio.business.proother.settle.bean.SettleEntity;
import com.lorlalio.business.proother.settle.vo.SettleRecordVO;
import com.lorlalio.business.proother.settle.vo.SettleVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface ISettleService extends IBaseService<SettleEntity> {

    CommonResponse<SettleVO> queryUnusedContract(Long settleId, Date settleDate, Integer settleType);

    SettleRecordVO queryDetailRecord(Long contractId, Integer settleType);

    String beforeNewSettleCheck(Long settleId, Integer settleType);

    /**
     * The approval callback maps true to a pushed status and false to a not-pushed status on the
     * settlement.
     */
    boolean pushSettleToPool(SettleVO settleVO);

    void convertSettleVOToSettlePoolVO(SettleVO settleVO, SettlePoolVO settlePoolVO);

    /**
     * Callers treat a blank result as success and any other text as the failure reason.
     */
    String delSettleFromPool(Long settleId);

    /**
     * The approval callback passes a card link; the withdrawal check passes an empty string and
     * uses only the total part of the result.
     */
    ExecutionVO targetCost(SettleVO settleVO, String linkUrl);

    ParamsCheckVO mnyCtrl(SettleVO settleVO, Boolean addFlag);

    BigDecimal getLastTaxMny(Long billId, BigDecimal taxMny, Boolean addFlag);

    BigDecimal getOverTaxMny(BigDecimal ctrMny, BigDecimal curMny);

    BigDecimal getContractTaxMny(BigDecimal ctrMny, BigDecimal curMny);

    void costPush(SettleEntity settleEntity);

    void costDeletePush(SettleEntity oldEntity);

    CommonResponse<SettleVO> pushCost(SettleVO settleVO);

    SettleVO saveOrUpdateSettle(SettleVO submitVO);

    String delBatch(List<SettleVO> deleteVO);

    CommonResponse<String> pushSettleToCost(SettleVO settleVO);

    ExecutionVO settleCost(SettleVO settleVO, String linkUrl);
}
