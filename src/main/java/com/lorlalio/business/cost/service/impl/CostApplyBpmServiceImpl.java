package com.lorlalio.business.cost.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Workflow hooks registered under the bean name costApply. Only beforeAbstainingProcessor does any
 * work; every other hook returns success without reading or changing the bill.
 */
@Service("costApply")
public class CostApplyBpmServiceImpl implements ICommonBusinessService {


    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private IBillTypeApi billTypeApi;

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
     * 占位符
     * @param billId        单据id
     * @param state         状态值
     * @param billTypeCode  单据类型
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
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
