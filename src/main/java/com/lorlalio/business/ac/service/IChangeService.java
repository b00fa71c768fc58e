/*
 * Service contract for ChangeEntity that extends IBaseService with the change bill's lifecycle. It
 * covers detail and record queries, saving, building a change from a contract, and deletion. It
 * also covers comparison, target cost control and parameter checks, watermarking, and updating
 * contract totals from a change.
 */
package com.lorlalio.business.ac.service;

import com.lorlalio.business.ac.bean.ChangeEntity;
import com.lorlalio.business.ac.vo.ChangeVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface IChangeService extends IBaseService<ChangeEntity> {

    /**
     * Looks up a change by a record id, whereas queryDetail below takes the change id itself.
     */
    ChangeVO queryDetailRecord(Long recordId);

    /**
     * 判断是否可以变更
     *
     * @param id
     */
    Boolean editChangeFlag(Long id);

    ChangeVO insertOrUpdate(ChangeVO change);

    /**
     * 变更详情
     * @param id
     */
    ChangeVO queryDetail(Long id);

    /**
     * 从合同变更
     * @param id
     * @param recordId
     */
    ChangeVO addConvertByConId(Long id,Long recordId);

    CommonResponse<String> deleteById(Long id);

    /**
     * The result is an untyped map keyed by String, so callers read the comparison by key.
     */
    Map<String,Object> queryChangeCompare(Long id);

    ChangeVO queryChangeRecord(Long id, Long changeId);

    /**
     * withCtrl and ignoreCtrl are boxed Booleans, so an implementation may receive null as well as
     * true or false.
     */
    CommonResponse<String> effectiveSaveWriteContract(Long contractId, String type, Boolean withCtrl, Boolean ignoreCtrl);

    ParamsCheckVO targetCostCtrl(ChangeVO change);

    ParamsCheckVO viewTargetCostCtrlInfo(Long id);

    ExecutionVO targetCost(ChangeVO contract,String type,Integer flag);

    ParamsCheckVO checkParams(ChangeVO type,ParamsCheckVO paramsCheckVO);

    List<ParamsCheckVO> checkParamsMny(ChangeVO contract);

    List<ParamsCheckVO> checkParamsConstruction(ChangeVO change);

    void asyncWatermarkById(Long changeEntityId);

    void updateTotalChangeDataByContractId(ChangeEntity changeEntity, String operateCode);
}
