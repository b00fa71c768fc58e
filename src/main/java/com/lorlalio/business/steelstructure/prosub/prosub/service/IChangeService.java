/*
 * Declares the change bill service. Amount and price checks return lists of check results, and
 * saving takes a submit flag. It also covers detail and record queries, deletion, and writing
 * results back to contract totals and target cost.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.service;

import com.lorlalio.business.prosub.vo.ChangeDetailVO;
import com.lorlalio.business.prosub.vo.ChangeVO;
import com.lorlalio.business.prosub.bean.ChangeEntity;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 *  变更Service接口
 */
public interface IChangeService extends IBaseService<ChangeEntity> {


    /**
     * Returns a list of check results rather than a single pass or fail flag.
     */
    List<ParamsCheckVO> changeMnyCtrl(ChangeVO changeVO);

    /**
     * 查询现场签证确认记录详情
     * @param id
     * @return
     */
    ChangeVO queryDetailRecord(Long id);

    /**
     * 是否可操作编辑按钮
     * @param id
     * @return
     */
    Boolean editChangeFlag(Long id);

    ChangeVO addConvertByConId(Long sourceId, Long targetId);

    /**
     * The flag is a Boolean wrapper rather than a primitive, so callers may pass null.
     */
    ChangeVO insertOrUpdate(ChangeVO changeVO, Boolean isSubmit);

    String getLinkUrl(ChangeVO changeVO);

    /**
     * 查询签证确认详情
     * @param chanceId
     * @return
     */
    ChangeVO queryDetail(Long chanceId);

    /**
     * Deletes one change by id and reports the outcome as a string inside the common response.
     */
    CommonResponse<String> deleteById(Long id);

    Map<String, Object> queryChangeCompare(Long id);

    /**
     * 查询签证确认执行记录
     * @param changeId
     * @return
     */
    ChangeVO queryChangeRecord(Long changeId, Long recordId);

    /**
     * Mixes a Boolean wrapper with a primitive boolean, so only changeNum can be null.
     */
    CommonResponse<String> effectiveSaveWriteContract(Long id, String type, Boolean changeNum, boolean saveWriteCon);

    void updateTotalChangeDataByContractId(ChangeEntity changeEntity, String contractId);

    /**
     * This method and the next one take the same id list and return detail view objects.
     */
    List<ChangeDetailVO> selectUsefulByIds(List<Long> longList);
    List<ChangeDetailVO> selectMinDetailNumByIds(List<Long> longList);
    ExecutionVO targetCost(ChangeVO changeVO, String writeType, Integer type, String url, boolean hasEffective);

    List<ParamsCheckVO> historyPriceCtrlContractPrice(ChangeVO changeVO);

}
