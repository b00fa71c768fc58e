/*
 * Service contract for RentContractChangeEntity and its RentContractChangeVO view. It covers
 * saving or submitting a change, building one from a contract, detail and record queries, workflow
 * and sign-status updates, deletion and watermarking. It also has a family of checks: target-cost
 * control, amount, plan, construction and historical-price checks, which return ParamsCheckVO
 * results.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractChangeEntity;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentContractChangeVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface IRentContractChangeService extends IBaseService<RentContractChangeEntity> {

    RentContractChangeVO saveOrUpdates(RentContractChangeVO param);

    RentContractChangeVO addConvertByConId(Long supId, Long conType);

    RentContractChangeVO queryDetailRecord(Long parseLong);

    Boolean editChangeFlag(Long id);

    ExecutionVO targetCost(RentContractChangeVO master, Long id);

    void queryBpm(Long id);

    CommonResponse<String> effectiveSaveWriteContract(Long id, String remarkInvalid, Boolean isRef);

    CommonResponse<String> deleteById(Long id);

    RentContractChangeVO saveOrUpdate(RentContractChangeVO changeVO, Boolean submit);

    ParamsCheckVO targetCostCtrl(RentContractChangeVO rentChangeVo);

    ParamsCheckVO viewTargetCostCtrlInfo(Long billId);

    RentContractChangeVO queryDetail(Long id);

    Boolean changeSignStatus(Long id, int type, String code);

    /**
     * Takes a ParamsCheckVO next to the change and returns a single ParamsCheckVO, unlike the
     * list-returning check methods below it.
     */
    ParamsCheckVO checkParams(RentContractChangeVO param, ParamsCheckVO checkVo);

    List<ParamsCheckVO> checkParamsMny(RentContractChangeVO param);

    List<ParamsCheckVO> checkParamsMnyPlan(RentContractChangeVO param);

    List<ParamsCheckVO> checkParamsConstruction(RentContractChangeVO param);
    /**
     * Returns a raw, untyped Map, so callers must know which key and value types the
     * implementation puts in it.
     */
    public Map queryChangeCompare(Long id);

    void asyncWatermarkById(Long id);

    /**
     * 合同价格历史价格管控校验
     */
    List<ParamsCheckVO> historyPriceCtrlContractPrice(RentContractChangeVO contractChangeVO);
}
