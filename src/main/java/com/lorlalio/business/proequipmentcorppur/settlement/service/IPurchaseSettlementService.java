/*
 * Declares the settlement bill service: generic persistence from IBaseService plus saving,
 * deletion, parameter checks and reports, and the side effects the approval handler in this
 * package drives, namely contract-pool updates, settlement-pool push and removal, and
 * supplier-center push and recall.
 */
package com.lorlalio.business.proequipmentcorppur.settlement.service;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseContractEntity;
import com.lorlalio.business.proequipmentcorppur.settlement.bean.PurchaseSettlementEntity;
import com.lorlalio.business.proequipmentcorppur.settlement.vo.ContractSettlementRecordVO;
import com.lorlalio.business.proequipmentcorppur.settlement.vo.PurConSettleReportVO;
import com.lorlalio.business.proequipmentcorppur.settlement.vo.PurchaseSettlementVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public interface IPurchaseSettlementService extends IBaseService<PurchaseSettlementEntity> {
    CommonResponse<PurchaseSettlementVO> saveOrUpdate(PurchaseSettlementVO purchaseSettlementVO);
    CommonResponse<Map> getDateMny(Long contractId);
    CommonResponse<String> delete(List<PurchaseSettlementVO> purchaseSettlementVoList);

    /**
     * The approval handler passes the bill type code as the second argument; false is stored on
     * the bill as a failed push rather than raised.
     */
    boolean pushBillToSupCenter(PurchaseSettlementEntity settlementVO, String s);

    /**
     * Called on withdrawal only for bills whose push flag shows success; a response that is not
     * successful makes the handler throw.
     */
    CommonResponse<String> updatePushBill(PurchaseSettlementEntity entity, String id);

    String updateBillSupSignSyncInfo(HttpServletRequest request);

    boolean pushSettleToPool(PurchaseSettlementVO settlementVO);

    boolean delSettleFromPool(Long billId);

    ParamsCheckVO checkParams(PurchaseSettlementVO settlementVO);

    List<ParamsCheckVO> checkParamsMny(PurchaseContractEntity contract, PurchaseSettlementVO settlementVO);

    ContractSettlementRecordVO queryDetailRecord(Long settlementId);

    /**
     * The approval handler passes true after approval and false after withdrawal.
     */
    void updateContractPoolSettle(PurchaseSettlementVO settlementVO, Boolean isSettle);

    Map<String, Object> count(Map<String, Object> params);

    List<PurConSettleReportVO> pageList(Map<String, Object> queryParam);
}
