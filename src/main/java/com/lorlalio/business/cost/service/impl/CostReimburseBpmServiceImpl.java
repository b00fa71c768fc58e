package com.lorlalio.business.cost.service.impl;

import com.lorlalio.business.cost.bean.CostReimburseEntity;
import com.lorlalio.business.cost.service.ICostReimburseService;
import com.lorlalio.business.jindieErp.service.IJindieErpService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Workflow hooks registered under the bean name costReimburse. Only approval completion and
 * un-approval do work here; every other hook returns success unchanged.
 */
@Service("costReimburse")
public class CostReimburseBpmServiceImpl implements ICommonBusinessService {


    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IJindieErpService jindieErpService;
    @Autowired
    private ICostReimburseService costReimburseService;

    /**
     * 占位符
     * @param billId        单据id
     * @param state         状态值
     * @param billTypeCode  单据类型
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 占位符
     * @param billId        单据id
     * @param state         状态值
     * @param billTypeCode  单据类型
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 占位符
     * @param billId        单据id
     * @param state         状态值
     * @param billTypeCode  单据类型
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 占位符
     * @param billId        单据id
     * @param state         状态值
     * @param billTypeCode  单据类型
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 占位符
     * @param billId        单据id
     * @param state         状态值
     * @param billTypeCode  单据类型
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    /**
     * 占位符
     * @param billId        单据id
     * @param state         状态值
     * @param billTypeCode  单据类型
     */
    @Override
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId, Boolean isEnd, String sign, Map<String, Object> other) {
        return CommonResponse.success();
    }

    /**
     * 占位符
     * @param billId        单据id
     * @param state         状态值
     * @param billTypeCode  单据类型
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 审批通过后推送费用报销单
     * @param billId        单据id
     * @param state         状态值
     * @param billTypeCode  单据类型
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {


        // The bill is loaded by id after approval, so the push sends the stored bill rather than
        // any caller copy.
        CostReimburseEntity entity = costReimburseService.selectById(billId);

        // Success is returned once the push call returns; its outcome does not alter this hook's
        // response.
        jindieErpService.pushCostReimburse(entity);

        return CommonResponse.success();
    }

    /**
     * @param billId        单据id
     * @param state         状态值
     * @param billTypeCode  单据类型
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

        logger.info("弃审后的回调开始-------------------");

        /** 校验弃审操作, 如果单据被引用则返回错误信息*/
        CommonResponse<String> resp = billTypeApi.checkQuote(billTypeCode, billId);
        if(!resp.isSuccess()) {
            logger.info("单据【billId-{}】,【billTypeCode-{}】执行撤回操作校验结束，未通过校验，原因：{}",
                    billId,
                    billTypeCode,
                    resp.getMsg());
            return CommonResponse.error(resp.getMsg());
        }

        return CommonResponse.success();
    }

    /**
     * 占位符
     * @param billId        单据id
     * @param state         状态值
     * @param billTypeCode  单据类型
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
