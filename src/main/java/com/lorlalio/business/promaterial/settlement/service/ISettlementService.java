/*
 * Declares the settlement operations that the controller and other code call: saving and deleting,
 * record queries per contract, checks that return ParamsCheckVO results, target-cost and cost
 * pushes, pool updates and pushes to the supplier centre.
 */
package com.lorlalio.business.promaterial.settlement.service;

import com.lorlalio.business.promaterial.contract.bean.ContractEntity;
import com.lorlalio.business.promaterial.settlement.bean.SettlementEntity;
import com.lorlalio.business.promaterial.settlement.vo.ContractSettlementRecordVO;
import com.lorlalio.business.promaterial.settlement.vo.PrintSettlementDetailVO;
import com.lorlalio.business.promaterial.settlement.vo.PrintSettlementFeeVO;
import com.lorlalio.business.promaterial.settlement.vo.SettlementRecordVO;
import com.lorlalio.business.promaterial.settlement.vo.SettlementVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * 结算表服务类: the material and concrete settlements, their stock, pool, cost and supplier-centre pushes.
 */
public interface ISettlementService extends IBaseService<SettlementEntity> {

    /**
     * querySettleRecord and queryDetailRecord both take a contract id; the first gives totals with
     * the settlements, the second a settled amount, rate and list.
     */
    SettlementRecordVO querySettleRecord(Long contractId);

    CommonResponse<SettlementVO> saveOrUpdate(SettlementVO saveOrUpdateVO);

    /**
     * Returns a raw Map inside the response, so callers get no typed keys.
     */
    CommonResponse<Map> getDateMny(Long contractId);

    CommonResponse<String> delete(List<SettlementVO> vos);

    boolean pushBillToSupCenter(SettlementEntity entity, String billTypeCode);

    CommonResponse<String> updatePushBill(SettlementEntity entity, String billTypeCode, String url);

    /**
     * Reports failure as returned text rather than by throwing, and the controller depends on
     * that.
     */
    String updateBillSupSignSyncInfo(HttpServletRequest request);

    /**
     * pushSettleToPool and delSettleFromPool report the outcome as a boolean rather than as a
     * CommonResponse.
     */
    boolean pushSettleToPool(SettlementVO vo);

    boolean delSettleFromPool(Long id);

    /**
     * targetCost and targetCost2 share one signature, as do pushTargetCost and pushTargetCost2, so
     * a caller picks the variant by name only.
     */
    ExecutionVO targetCost(SettlementVO settlementVO, String linkUrl, Integer settlementType);

    ExecutionVO targetCost2(SettlementVO settlementVO, String linkUrl, Integer settlementType);

    ParamsCheckVO checkParams(SettlementVO vo);

    ParamsCheckVO priceCheckParams(SettlementVO vo);

    List<ParamsCheckVO> checkParamsMnyList(ContractEntity contractEntity, SettlementVO vo);

    List<ParamsCheckVO> checkParamsNum(ContractEntity contractEntity, SettlementVO vo);

    List<ParamsCheckVO> checkParamsConstruction(SettlementVO vo);

    CommonResponse<String> pushTargetCost(Long id);

    CommonResponse<String> pushTargetCost2(Long id);

    ContractSettlementRecordVO queryDetailRecord(Long contractId);

    /**
     * type is a boxed Boolean, so null is a third value that callers can pass.
     */
    void updateContractPoolSettle(SettlementVO vo, Boolean type);

    CommonResponse<SettlementVO> pushCost(SettlementVO vo);

    void costPush(SettlementEntity entity);

    List<SettlementVO> querySettlementByContractId(SettlementVO settlementVO);

    List<ParamsCheckVO> checkParamsMny(SettlementVO vo);

    List<ParamsCheckVO> checkParamsMnyBySupplier(SettlementVO vo);

    List<PrintSettlementDetailVO> queryPrintSettlementDetail(SettlementVO settlementVO);

    List<PrintSettlementFeeVO> queryPrintSettlementFee(SettlementVO settlementVO);
}
