/*
 * Declares the operations on ChangeEntity beyond the inherited base service. It saves and deletes
 * through ChangeVO, and reads a change's record, its related contract record and a before/after
 * comparison. It writes an effective change back to its contract and pushes contract state. Its
 * target-cost checks take a ChangeVO or an id and return a ParamsCheckVO or an ExecutionVO.
 */
package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.ChangeEntity;
import com.lorlalio.business.pro.rmat.vo.ChangeVO;
import com.lorlalio.business.pro.rmat.vo.ContractVO;
import com.lorlalio.business.pro.rmat.vo.RecordVO;
import com.lorlalio.business.pro.rmat.vo.record.ChangeRecordVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.RequestBody;

/**
 * @Description 租赁签证服务接口类
 *
 */
public interface IChangeService extends IBaseService<ChangeEntity> {

    /**
     * The amount-check flag is a boxed Boolean, so a caller can pass null as well as true or
     * false; the saved ChangeVO comes back as the result.
     */
    ChangeVO saveOrUpdate(@RequestBody ChangeVO changeVO, Boolean isCheckAmount);

    ChangeRecordVO queryChangeRecord(Long changeId);

    RecordVO queryContractRecordDetail(Long changeId);

    /**
     * Reports its outcome through a CommonResponse carrying a String; the caller passes fillType
     * and isAsync through unchanged.
     */
    CommonResponse<String> effectiveSaveWriteContract(Long changeId, String fillType, Boolean isAsync);

    void deleteByIds(List<ChangeVO> changeList);

    /**
     * 获取签证前后比较数据
     * @param changeId
     * @return
     */
    Map<String, Object> queryChangeCompare(Long changeId);

    /**
     * 推送合同状态到附件那边
     * @param contractVO 合同信息
     * @param state  合同状态
     * @return
     */
    Boolean pushContract(ContractVO contractVO, String state);

    /**
     * 签证金额是否超目标成本
     * @param changeVO
     * @return
     */
    ParamsCheckVO targetCostCtrl(ChangeVO changeVO);

    /**
     * 签证查看页目标成本信息
     * @param id
     * @return
     */
    ParamsCheckVO viewTargetCostCtrlInfo(Long id);

    /**
     * 前端是否可以提交校验目标成本
     * @param changeVO
     * @return
     */
    ParamsCheckVO changeCheckParams(ChangeVO changeVO);

    /**
     * 设置目标成本信息
     * @param changeVO
     * @return
     */
    ExecutionVO targetCost(ChangeVO changeVO);

}
