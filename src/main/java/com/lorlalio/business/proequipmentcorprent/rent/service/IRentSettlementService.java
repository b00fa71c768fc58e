/*
 * Declares the settlement service contract for RentSettlementEntity on top of IBaseService. It
 * covers saving, existence checks, bill and pool pushes, target-cost checks, cost pushing,
 * deletion and report queries. Several operations come in pairs, one taking the VO and one the
 * entity, so callers use the form they hold.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentRentalEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentSettlementEntity;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentSettleRecordVO;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentSettlementVO;
import com.lorlalio.business.proequipmentcorprent.settle.vo.RentInConSettleReportVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * (RentSettlementEntity)表服务接口
 */
public interface IRentSettlementService extends IBaseService<RentSettlementEntity> {
    RentSettlementVO saveOrUpdate(RentSettlementVO settlementVO);

    /**
     * Answers only yes or no, for a bill id paired with a settlement type.
     */
    boolean queryExist(Long billId, Long settlementType);

    /**
     * The map is raw-typed, so callers must know its keys and value types.
     */
    CommonResponse<Map> getDateMny(Long settlementId);

    boolean pushBillToSupCenter(RentSettlementEntity settlementEntity);

    CommonResponse<String> updatePushBill(RentSettlementEntity settlementEntity);

    /**
     * Reads its input straight from the servlet request and answers with a plain String.
     */
    String updateBillSupSignSyncInfo(HttpServletRequest request);

    boolean pushSettleToPool(RentSettlementVO settlementVO);

    boolean delSettleFromPool(Long settlementId);

    ExecutionVO targetCost(RentSettlementEntity settlementEntity);

    /**
     * 推送成本
     */
    CommonResponse<RentSettlementVO> pushCost(RentSettlementVO settlementVO);
    void costPush(RentSettlementEntity settlementEntity);

    List<RentRentalEntity> queryRental(Long contractId, String endTime);

    ParamsCheckVO checkParams(RentSettlementVO interSettlement);

    /**
     * Returns one check result per item, where checkParams returns a single one.
     */
    public List<ParamsCheckVO> checkParamsMnyList(RentContractEntity contractEntity,RentSettlementVO interSettlement);
    public CommonResponse<String> pushTargetCost(Long settlementId);

    RentSettleRecordVO queryDetailRecord(Long id);

    void updateContractPoolSettle(RentSettlementVO settlementVO,Boolean flag);

    void delete(List<Long> ids);

    /**
     * Takes the same kind of parameter map as pageList.
     */
    Map<String,Object> count(Map<String, Object> params);

    List<RentInConSettleReportVO> pageList(Map<String, Object> params);
}
