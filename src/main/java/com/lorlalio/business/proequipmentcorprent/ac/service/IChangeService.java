/*
 * Declares the operations on change records, layered on IBaseService for ChangeEntity. They cover
 * querying and saving change VOs, deletion, comparison with the previous version, making a change
 * effective, target-cost control and parameter checks, and triggering the asynchronous watermark
 * fetch. ChangeAsyncServiceImpl writes the watermark file id back through the update method
 * inherited from IBaseService, which is not declared here.
 */
package com.lorlalio.business.proequipmentcorprent.ac.service;

import com.lorlalio.business.proequipmentcorprent.ac.bean.ChangeEntity;
import com.lorlalio.business.proequipmentcorprent.ac.vo.ChangeVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * @Description 变更的service
 */
public interface IChangeService extends IBaseService<ChangeEntity> {

    ChangeVO queryDetailRecord(Long id);

    Boolean editChangeFlag(Long id);

    ChangeVO insertOrUpdate(ChangeVO vo);

    ChangeVO queryDetail(Long id);

    ChangeVO addConvertByConId(Long id,Long contractId);

    CommonResponse<String> deleteById(Long id);
    /**
     * 对比变更上一版本中数据
     * @param id
     * @return
     */
    public Map<String,Object> queryChangeCompare(Long id);

    ChangeVO queryChangeRecord(Long contractId, Long lastVersionId);

    CommonResponse<String> effectiveSaveWriteContract(Long id,String pageFlag, Boolean contentDelFlag,Boolean closeFlag);

    ParamsCheckVO targetCostCtrl(ChangeVO vo);

    ParamsCheckVO viewTargetCostCtrlInfo(Long id);

    /**
     * Takes a bill type code and an Integer state alongside the VO and returns an ExecutionVO, the
     * same shape as targetCost on the contract and relieve services.
     */
    ExecutionVO targetCost(ChangeVO vo, String billTypeCode, Integer state);

    ParamsCheckVO checkParams(ChangeVO vo, ParamsCheckVO params);

    /**
     * Returns a list of check results, whereas checkParams takes and returns a single
     * ParamsCheckVO.
     */
    List<ParamsCheckVO> checkParamsMny(ChangeVO vo);

    List<ParamsCheckVO> checkParamsConstruction(ChangeVO vo);

    /**
     * 异步获取水印文件
     *
     * @param id
     */
    void asyncWatermarkById(Long id);

    void updateTotalChangeDataByContractId(ChangeEntity byId, String approve);
}
