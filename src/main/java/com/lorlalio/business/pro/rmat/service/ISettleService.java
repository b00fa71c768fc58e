/*
 * Declares the settlement service on top of base CRUD for SettleEntity. Its methods save and check
 * a SettleVO, query source data for a sign id over a begin and end date string, push or remove
 * settlements to the pool, contract, supplier centre and cost, and build ExecutionVO or
 * DetailExecutionVO results for target cost.
 */
package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.ContractEntity;
import com.lorlalio.business.pro.rmat.bean.SettleEntity;
import com.lorlalio.business.pro.rmat.vo.LoseVO;
import com.lorlalio.business.pro.rmat.vo.RentCalculateVO;
import com.lorlalio.business.pro.rmat.vo.RestituteVO;
import com.lorlalio.business.pro.rmat.vo.SettleVO;
import com.lorlalio.business.pro.rmat.vo.record.SettleRecordVO;
import com.lorlalio.business.targetcost.vo.DetailExecutionVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.RequestParam;

/**
 * <p>
 * 租赁结算 服务类
 * </p>
 *
 */
public interface ISettleService extends IBaseService<SettleEntity> {

    SettleVO saveOrUpdate(SettleVO vo);

    String validateContract(Long id, Long projId);

    /**
     * The three query methods share the same sign id and date-string range and return calculation,
     * restitute and lose view objects respectively.
     */
    List<RentCalculateVO> queryCalculateData(Long sign, String begDt, String endDt);

    List<RestituteVO> queryRestituteData(Long sign, String begDt, String endDt);

    List<LoseVO> queryLoseData(Long sign, String begDt, String endDt);

    SettleVO queryLastSettleTaxMny(Long id, Long signId);

    SettleRecordVO querySettleRecord(Long signId);

    Boolean pushSettleToPool(SettleVO vo);

    Boolean delSettleFromPool(Long settleId);

    ExecutionVO targetCost(SettleEntity entity);

    Boolean pushContract(SettleVO vo, String operate, Boolean isCorrectionJob);

    Boolean pushBillToSupCenter(SettleEntity settleEntity);

    Boolean delPushBill(SettleEntity settleEntity);

    String updateBillSupSignSyncInfo(HttpServletRequest request);

    ParamsCheckVO checkParams(SettleVO settleVO);

    CommonResponse<SettleVO> pushCost(SettleVO vo);

    void pullCost(Long id);

    /**
     * The parameter is named signId but carries the request parameter name id.
     */
    Boolean syncPushExecution(@RequestParam("id") Long signId);

    void delById(Long id);

    ExecutionVO targetFinishCost(SettleEntity entity);

    void costPush(SettleEntity settle);

    /**
     * Takes the contract, a list of its settlements and an id, and returns a list of
     * DetailExecutionVO rows.
     */
    List<DetailExecutionVO> numDetailExecution(ContractEntity contractEntity, List<SettleEntity> settleEntity, Long id);

}
