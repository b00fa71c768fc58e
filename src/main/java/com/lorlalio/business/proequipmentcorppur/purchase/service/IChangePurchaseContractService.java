/*
 * Service contract for ChangePurchaseContractEntity on top of IBaseService. Most of its methods
 * exchange ChangePurchaseContractVO objects with callers, and its checks return ParamsCheckVO
 * values from the targetcost package. The interface itself fixes no order of calls.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.ChangePurchaseContractEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.vo.ChangePurchaseContractVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface IChangePurchaseContractService extends IBaseService<ChangePurchaseContractEntity> {

    ChangePurchaseContractVO queryDetailRecord(Long id);

    Boolean editChangeFlag(Long id);

    /**
     * Takes both an id and a corporationId, whereas IPurchaseContractService.addConvertByConId
     * takes only one Long.
     */
    ChangePurchaseContractVO addConvertByConId(Long id, Long corporationId);

    ChangePurchaseContractVO insertOrUpdate(ChangePurchaseContractVO vo, Boolean pushCostFalg);

    ChangePurchaseContractVO queryDetail(Long id);

    CommonResponse<String> deleteById(Long id);

    Map<String, Object> queryChangeCompare(Long id);

    ChangePurchaseContractVO queryChangeRecord(Long id, Long contractId);

    /**
     * The String type and the two Boolean flags pass through as given; pushCostFalg, spelled as it
     * stands, also appears on insertOrUpdate.
     */
    CommonResponse<String> effectiveSaveWriteContract(Long id, String type, Boolean modifyWriteContractTax,Boolean pushCostFalg);

    ParamsCheckVO targetCostCtrl(ChangePurchaseContractVO vo);

    ParamsCheckVO viewTargetCostCtrlInfo(Long contractId);

    /**
     * Receives a ParamsCheckVO and also returns one, so an existing result can be passed in.
     */
    ParamsCheckVO checkParams(ChangePurchaseContractVO vo, ParamsCheckVO checkResult);

    List<ParamsCheckVO> checkParamsMny(ChangePurchaseContractVO vo);

    List<ParamsCheckVO> checkParamsConstruction(ChangePurchaseContractVO vo);

    void asyncWatermarkById(Long id);

    List<ParamsCheckVO> historyPriceCtrlContractPrice(ChangePurchaseContractVO vo);

}
