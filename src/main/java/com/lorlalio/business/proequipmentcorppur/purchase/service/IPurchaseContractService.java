/*
 * Main service contract for PurchaseContractEntity over IBaseService; it exchanges
 * PurchaseContractVO objects with callers. Besides saving, reading and deleting, it covers
 * supplements and checks that return ParamsCheckVO or ExecutionVO from the targetcost package. It
 * also provides lookups that return SignContractVo and PriceContractVO lists, along with watermark
 * and filing operations. Several writes carry a Boolean pushCostFalg argument, spelled as it
 * stands.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service;

import com.lorlalio.business.pricelib.vo.PriceContractVO;
import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseContractEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.vo.PurchaseContractVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.tender.common.vo.SignContractVo;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface IPurchaseContractService extends IBaseService<PurchaseContractEntity> {

    /**
     * Takes the view object, an addRecord String and the pushCostFalg flag; the same flag appears
     * again on saveOrUpdateSupplement.
     */
    PurchaseContractVO insertOrUpdate(PurchaseContractVO vo, String addRecord,Boolean pushCostFalg);

    Boolean delContractFile(Long id, String pactFile);

    PurchaseContractVO queryDetail(Long id);

    PurchaseContractVO querySupplementRecord(Long contractId);

    Boolean addSupplementFlag(Long contractId);

    PurchaseContractVO saveOrUpdateSupplement(PurchaseContractVO vo, Boolean pushCostFalg);

    PurchaseContractVO addConvertByConId(Long conId);

    Map<String, Object> countContractAmount(QueryParam queryParam);

    /**
     * Unlike the id-list deleteByIds methods on the detail and clause services, this one takes
     * whole view objects and answers with CommonResponse<String>.
     */
    CommonResponse<String> deleteByIds(List<PurchaseContractVO> purchaseContractsVO);

    ExecutionVO targetCost(PurchaseContractVO vo,String actionType,String ainApproval);

    void pushContract(PurchaseContractVO contractVO);

    boolean checkContract(Long contractId, Long auditOrgId);

    ParamsCheckVO targetCostCtrl(PurchaseContractVO vo, String checkCtrlType);

    ParamsCheckVO viewTargetCostCtrlInfo(Long contractId);


    CommonResponse<String> pushTargetCost(Long contractId);

    /**
     * Takes a ParamsCheckVO alongside the view object and returns the same type, matching
     * checkParams on IChangePurchaseContractService.
     */
    ParamsCheckVO checkParams(PurchaseContractVO vo, ParamsCheckVO checkResult);

    List<ParamsCheckVO> checkParamsMnySup(PurchaseContractVO vo);

    boolean delWatermarkContractFile(Long contractId);

    List<ParamsCheckVO> checkParamsConstruction(PurchaseContractVO vo);

    void updateTargetResult(PurchaseContractVO vo, Integer targetResult);

    List<SignContractVo> queryContractByTargetResultId(List<String> ids);

    boolean checkContractFiling(Long id);

    String getContractFilingCode();

    void asyncWatermarkById(Long id);

    List<PriceContractVO> queryPriceContractDataByCorpPurchase(String filterSql);

    List<ParamsCheckVO> historyPriceCtrlContractPrice(PurchaseContractVO vo);
}
