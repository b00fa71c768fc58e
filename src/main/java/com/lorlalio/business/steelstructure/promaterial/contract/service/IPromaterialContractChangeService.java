/*
 * Declares the service for change records of a material contract on top of the generic base
 * service. It covers saving with an optional push, loading detail, change and comparison views,
 * updating sign status, writing an effective change back to the contract, deletion, target-cost
 * control and parameter checks. Deletion and the effective write report outcomes through
 * CommonResponse<String>, and the checks return ParamsCheckVO values, either singly or as lists.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractChangeEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.vo.PromaterialContractChangeVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface IPromaterialContractChangeService extends IBaseService<PromaterialContractChangeEntity> {

    public PromaterialContractChangeVO insertOrUpdate(PromaterialContractChangeVO promaterialContractChangeVO, Boolean push);

    PromaterialContractChangeVO queryDetailRecord(Long id);

    PromaterialContractChangeVO queryChangeRecord(Long id, Long contractId);

    /**
     * The two Long ids are named only id and id1, so their order must be checked against the
     * implementation before any call is changed.
     */
    PromaterialContractChangeVO addConvertByConId(Long id, Long id1);

    Map<String, Object> queryChangeCompare(Long id);

    /**
     * The sign status is a primitive int, so unlike the boxed ids it can never be null.
     */
    Boolean changeSignStatus(Long id, int signStatusFmisAgreement, String pushSignRemark);

    CommonResponse<String> effectiveSaveWriteContract(Long id, String CONTRACT_CHANGE_FROM, Boolean resupply, Boolean limit);

    CommonResponse<String> deleteById(Long id);

    ParamsCheckVO targetCostCtrl(PromaterialContractChangeVO promaterialContractChangeVO);

    ParamsCheckVO viewTargetCostCtrlInfo(Long id);

    PromaterialContractChangeVO queryDetail(Long id);


    ///专项检测
    ParamsCheckVO checkParams(PromaterialContractChangeVO vo, ParamsCheckVO checkVO);
    /**
     * These three checks each take the change VO and return a list, so one call can yield several
     * check results.
     */
    List<ParamsCheckVO>  checkParamsMny(PromaterialContractChangeVO vo);
    List<ParamsCheckVO>  checkParamsMnyPlan(PromaterialContractChangeVO vo);
    List<ParamsCheckVO>  checkParamsConstruction(PromaterialContractChangeVO vo);
    void updateTotalChangeDataByContractId(PromaterialContractChangeEntity contractChange, String dispatchStage);

    public void asyncWatermarkById(Long id);
}
