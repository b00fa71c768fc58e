/*
 * Declares the operations on RentContractChangeEntity records beyond IBaseService. These cover
 * saving, target-cost calculation and removal, pre-submit checks, detail and comparison queries,
 * sign-status changes, watermarking and deletion. Most methods take or return
 * RentContractChangeVO, and many checks report through ParamsCheckVO, singly or in lists.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentContractChangeEntity;
import com.lorlalio.business.rent.vo.RentContractChangeVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface IRentContractChangeService extends IBaseService<RentContractChangeEntity> {

    /**
     * 作废重新保存
     * @param entity
     * @return
     */
    public RentContractChangeVO saveOrUpdates(RentContractChangeVO entity);

    /**
     * 根据主合同ID生成变更
     * @param id 主合同id
     * @param contractId
     * @return
     */
    RentContractChangeVO addConvertByConId(Long id, Long contractId);

    /**
     * 点击生成补充协议
     * @param id
     * @return
     */
    RentContractChangeVO queryDetailRecord(Long id);

    /**
     * 标记变更合同可否修改
     * @param id
     * @return
     */
    Boolean editChangeFlag(Long id);

    ExecutionVO targetCost(RentContractChangeVO vo, Long orgId);

    void queryBpm(Long id);

    /**
     * Returns a CommonResponse<String> wrapper rather than a plain value, and takes a message and
     * a boxed check flag alongside the id.
     */
    CommonResponse<String> effectiveSaveWriteContract(Long id, String msg, Boolean check);

    CommonResponse<String> deleteById(Long id);

    /**
     * Differs from saveOrUpdates only by the extra check flag; both take and return
     * RentContractChangeVO.
     */
    RentContractChangeVO saveOrUpdate(RentContractChangeVO vo, Boolean check);

    ParamsCheckVO targetCostCtrl(RentContractChangeVO vo);

    ParamsCheckVO viewTargetCostCtrlInfo(Long id);

    RentContractChangeVO queryDetail(Long id);

    /**
     * The int parameter is primitive and cannot be null, while the result is a boxed Boolean.
     */
    Boolean changeSignStatus(Long id, int i, String s);

    /**
     * Receives an existing ParamsCheckVO as well as the VO, and returns a ParamsCheckVO.
     */
    ParamsCheckVO checkParams(RentContractChangeVO entity, ParamsCheckVO result);

    List<ParamsCheckVO> checkParamsMny(RentContractChangeVO entity);

    List<ParamsCheckVO> checkParamsMnyPlan(RentContractChangeVO entity);

    List<ParamsCheckVO> checkParamsConstruction(RentContractChangeVO vo);

    /**
     * Returns a raw Map, so keys and values are untyped and callers must cast them.
     */
    Map queryChangeCompare(Long changeId);

    /**
     * 异步打水印
     * @param contractId 变更合同id
     */
    void asyncWatermarkById(Long contractId);

    /**
     * Accepts the ExecutionVO type that targetCost returns, so a targetCost result can be passed
     * straight in.
     */
    void deleteTargetCost(ExecutionVO executionVO);

    /**
     * 根据合同id查变更
     * @param changeId 变更合同
     * @return 变更合同结果集
     */
    RentContractChangeEntity queryChangeList(RentContractChangeEntity changeId);

    /**
     * Shares this name and return type with IRentContractService, but takes the change VO instead.
     */
    List<ParamsCheckVO> historyPriceCtrlContractPrice(RentContractChangeVO vo);
}
