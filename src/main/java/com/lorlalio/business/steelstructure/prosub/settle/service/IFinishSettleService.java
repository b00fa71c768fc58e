/*
 * Declares a settle service over SettleEntity, built on the generic IBaseService. Its methods take
 * a SettleVO, an entity or ids and return a CommonResponse, a ParamsCheckVO check result, an
 * ExecutionVO or a String.
 */
package com.lorlalio.business.steelstructure.prosub.settle.service;

import com.lorlalio.business.settle.vo.SettleVO;
import com.lorlalio.business.settle.bean.SettleEntity;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.List;

public interface IFinishSettleService extends IBaseService<SettleEntity> {

    CommonResponse<SettleVO> queryUnusedContract(Long projectId, Date settleDate, Integer type);

    CommonResponse queryFinishFlag(Long settleId);

    /**
     * FinishSettleBpmServiceImpl calls this with the approved entity and reads getContractType()
     * and getId() from the result, so the result must be non-null.
     */
    SettleVO getPushTargetCostSettleVO(SettleEntity SettleEntity);

    /**
     * 目标成本数据处理
     * @param settleVO
     */
    ExecutionVO targetCost(SettleVO settleVO,String billTypeCode, Integer type);

    ParamsCheckVO mnyCtrl(SettleVO settleVO);

    ParamsCheckVO numCtrl(SettleVO settleVO, Boolean checkFlag);

    SettleVO saveFinishSettle(SettleVO settleVO);

    String delBatch(List<Long> ids);
}
