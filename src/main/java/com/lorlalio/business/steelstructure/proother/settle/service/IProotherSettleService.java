/*
 * Service contract for settle bills. It covers pool push and removal, target cost building, cost
 * pushes, saving and batch deletion. The approval handler in this package loads a bill, pushes it
 * to the pool, saves it and cost-pushes it after approval. Before a bill goes back, the handler
 * removes it from the pool, cost-delete-pushes it when linked, saves it and sends its target cost
 * total for deletion.
 */
package com.lorlalio.business.steelstructure.proother.settle.service;

import com.lorlalio.business.contractbase.pool.settlepool.vo.SettlePoolVO;
import com.lorlalio.business.steelstructure.proother.settle.bean.ProotherSettleEntity;
import com.lorlalio.business.proother.settle.vo.SettleRecordVO;
import com.lorlalio.business.proother.settle.vo.SettleVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface IProotherSettleService extends IBaseService<ProotherSettleEntity> {

    CommonResponse<SettleVO> queryUnusedContract(Long contractId, Date settleDate, Integer settleType);

    SettleRecordVO queryDetailRecord(Long billId, Integer settleType);

    String beforeNewSettleCheck(Long contractId, Integer settleType);

    /**
     * The boolean result sets the bill's push pool flag: true marks it pushed successfully, false
     * marks it not pushed.
     */
    boolean pushSettleToPool(SettleVO prootherSettle);

    void convertSettleVOToSettlePoolVO(SettleVO bill, SettlePoolVO poolVo);

    /**
     * Callers treat a blank result as success and any other text as the reason for failure.
     */
    String delSettleFromPool(Long billId);

    /**
     * The returned ExecutionVO is logged after approval, and its total VO is what gets sent for
     * deletion before a bill goes back.
     */
    ExecutionVO targetCost(SettleVO settleVO, String linkUrl);

    ParamsCheckVO mnyCtrl(SettleVO bill, Boolean costDeleteFlag);

    BigDecimal getLastTaxMny(Long billId, BigDecimal totalTaxMny, Boolean costDeleteFlag);

    BigDecimal getOverTaxMny(BigDecimal contractTaxMny, BigDecimal lastTaxMny);

    BigDecimal getContractTaxMny(BigDecimal budgetTaxMny, BigDecimal exclusionTaxMny);

    void costPush(ProotherSettleEntity settle);

    void costDeletePush(ProotherSettleEntity settle);

    CommonResponse<SettleVO> pushCost(SettleVO settleVO);

    SettleVO saveOrUpdateSettle(SettleVO settleVO);

    String delBatch(List<SettleVO> settleVOS);
}
