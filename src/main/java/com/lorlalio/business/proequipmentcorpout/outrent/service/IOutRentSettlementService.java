/*
 * Declares the settlement service. It covers saving a settlement VO, an existence check per
 * contract, and amounts per settlement. It also covers pushing the bill to the supply center and
 * handling its signing callbacks, adding a settlement to or removing it from a pool, and
 * target-cost checks and cost pushes. The rent-bill, count and page-list methods share their names
 * and parameters with the settlement mapper's queries.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.service;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentContractEntity;
import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentSettlementEntity;
import com.lorlalio.business.proequipmentcorpout.outrent.vo.OutRentConSettleReportVO;
import com.lorlalio.business.proequipmentcorpout.outrent.vo.OutRentSettleRecordVO;
import com.lorlalio.business.proequipmentcorpout.outrent.vo.OutRentSettlementVO;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentRentalEntity;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public interface IOutRentSettlementService extends IBaseService<OutRentSettlementEntity> {

    /**
     * 保存数据
     *
     * @param outRentSettlementVO
     * @return
     */
    OutRentSettlementVO saveOrUpdate(OutRentSettlementVO outRentSettlementVO);

    boolean queryExist(Long contractId, Long outRentSettlementId);


    CommonResponse<Map> getDateMny(Long settleId);

    /**
     * pushBillToSupCenter reports its outcome only as a boolean, while updatePushBill wraps a
     * String result in a CommonResponse.
     */
    boolean pushBillToSupCenter(OutRentSettlementEntity entity);

    CommonResponse<String> updatePushBill(OutRentSettlementEntity entity);


    String updateBillSupSignSyncInfo(HttpServletRequest request);

    /**
     * Adding to the pool takes the whole VO, but removal needs only the settlement id.
     */
    boolean pushSettleToPool(OutRentSettlementVO outRentSettlementVO);

    boolean delSettleFromPool(Long settleId);

    ExecutionVO targetCost(OutRentSettlementEntity entity);

    CommonResponse<OutRentSettlementVO> pushCost(OutRentSettlementVO outRentSettlementVO);

    void costPush(OutRentSettlementEntity settlementEntity);

    List<RentRentalEntity> queryRental(Long contractId, String settleDate);

    ParamsCheckVO checkParams(OutRentSettlementVO outRentSettlementVO);

    /**
     * Checks the settlement VO against the contract entity and returns a list of results, whereas
     * checkParams returns one result for the VO alone.
     */
    List<ParamsCheckVO> checkParamsMnyList(OutRentContractEntity entityContract, OutRentSettlementVO outRentSettlementVO);

    /**
     * Takes only an id, whereas pushCost takes the full VO and returns it wrapped in a
     * CommonResponse.
     */
    CommonResponse<String> pushTargetCost(Long id);

    OutRentSettleRecordVO queryDetailRecord(Long settleId);

    /**
     * isTogetherSettle is a boxed Boolean, so null is a legal argument here.
     */
    void updateContractPoolSettle(OutRentSettlementVO outRentSettlementVO, Boolean isTogetherSettle);

    void delete(List<Long> idList);

    String updateBillSupSignSync(Map<String, String> params);

    Map<String, Object> count(Map<String, Object> paramMap);

    List<OutRentConSettleReportVO> pageList(Map<String, Object> paramMap);
}
