/*
 * Workflow hooks for the in-store bill, registered as "instore". Most hooks just return success,
 * while final approval and its withdrawal move every material row of the bill to a new store
 * state. Both state-changing hooks go through changeStoreState, which loads the bill with its
 * material list, sets the state on each row and saves the bill. Withdrawal first runs the
 * bill-type API's checkQuote for the bill and leaves the state untouched if that check fails.
 */
package com.lorlalio.business.material.service.impl;

import com.lorlalio.business.material.bean.InstoreEntity;
import com.lorlalio.business.material.pub.MaterialStoreState;
import com.lorlalio.business.material.service.IInstoreService;
import com.lorlalio.business.material.service.IUseApplyService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("instore")
public class InstoreBpmService implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    IInstoreService iInstoreService;
    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    IUseApplyService useApplyService;


    /**
     * 审批中节点审批后的回调
     * @param billId
     * @param state
     * @param billTypeCode
     * @param taskId
     * @param isEnd
     * @param sign
     * @param other
     * @return
     */
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId, Boolean isEnd, String sign, Map<String, Object> other) {
        // Only logs the task start time, the approval comment and the whole other map. other must
        // be non-null, and nothing about the bill is changed.
        logger.info("-----------审批节点审批中时节点审批后回调-----------");
        logger.info("开始时间-----------" + other.get("taskStartTime"));
        logger.info("审批意见-----------" + other.get("comment"));
        logger.info("other-----------" + other);
        return CommonResponse.success();
    }

    /**
     * This and the other no-op hooks return success without touching the bill.
     */
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * The incoming state argument is not used; the target is always MaterialStoreState.STORED,
     * applied to every material row.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("审批通过后的回调开始-------------------");
        logger.info("审批通过后的回调，修改的状态------" + MaterialStoreState.STORED.getCode());
        return changeStoreState(billId, MaterialStoreState.STORED.getCode());
    }

    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("弃审后的回调开始-------------------");
        // When checkQuote fails, its message is passed back as an error and the rows keep their
        // current state.
        CommonResponse<String> resp = billTypeApi.checkQuote(billTypeCode, billId);
        if (!resp.isSuccess()) {
            logger.info("收料入库单据【billId-{}】,【billTypeCode-{}】执行撤回操作校验结束，未通过校验，原因：{}", billId, billTypeCode, resp.getMsg());
            return CommonResponse.error(resp.getMsg());
        }
        logger.info("弃审后的回调，修改的状态------" + MaterialStoreState.STORING.getCode());
        // Once the check passes, every material row moves back to MaterialStoreState.STORING.
        CommonResponse<String> stringCommonResponse = changeStoreState(billId, MaterialStoreState.STORING.getCode());

        return stringCommonResponse;
    }

    /**
     * 更改状态{@link MaterialStoreState}
     *
     * @param billId 单据id
     * @param state  状态
     * @return
     */
    public CommonResponse<String> changeStoreState(Long billId, Integer state) {
        // A missing bill yields an error response, and nothing is saved.
        InstoreEntity entity = iInstoreService.selectById(billId);
        if (entity == null) {
            return CommonResponse.error("没有找到相关入库单！");
        }
        // With an empty or absent material list no row changes, but the bill is still saved.
        if (!ListUtil.isEmpty(entity.getInstoreMaterialList())) {
            entity.getInstoreMaterialList().forEach((sub) -> {
                sub.setStoreState(state);
            });
        }
        // The rows are updated in place on the loaded bill, which is then handed to saveOrUpdate
        // as a whole.
        iInstoreService.saveOrUpdate(entity, false);
        return CommonResponse.success();
    }


}
