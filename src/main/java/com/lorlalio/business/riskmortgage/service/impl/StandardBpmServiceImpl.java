package com.lorlalio.business.riskmortgage.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 设置标准 的单据状态、单据推送实现类
 */
@Service("standard")
public class StandardBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;


    /**
     * 拟稿保存前处理器
     *
     * @param billId 单据id
     * @param state 单据状态
     * @param billTypeCode 单据类型code
     * @return 成功或异常标识
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Succeeds unconditionally; no argument is read, so a null billId, state or billTypeCode
        // is accepted.
        return CommonResponse.success();
    }

    /**
     * 拟稿提交后处理器
     * 可以做消息推送
     *
     * @param billId 单据id
     * @param state 单据状态
     * @param billTypeCode 单据类型code
     * @return 成功或异常标识
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // No message is pushed; always returns success.
        return CommonResponse.success();
    }

    /**
     * 后台操作,收回前处理器
     *
     * @param billId 单据id
     * @param state 单据状态
     * @param billTypeCode 单据类型code
     * @return 成功或异常标识
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // Withdrawal is never blocked here: success is returned without checking state.
        return CommonResponse.success();
    }

    /**
     * 后台操作,收回后处理器
     * 可以做消息推送
     *
     * @param billId 单据id
     * @param state 单据状态
     * @param billTypeCode 单据类型code
     * @return 成功或异常标识
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // Always succeeds; nothing is pushed after a withdrawal.
        return CommonResponse.success();
    }

    /**
     * 流程操作,收回前处理器
     *
     * @param billId 单据id
     * @param state 单据状态
     * @param billTypeCode 单据类型code
     * @param sign 标识
     * @return 成功或异常标识
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        // sign is not read; withdrawal during approval always succeeds.
        return CommonResponse.success();
    }

    /**
     * 审批前处理器
     *
     * @param billId   单据id
     * @param state 单据状态
     * @param billTypeCode 单据类型code
     * @return 成功或异常标识
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Approval is never vetoed here; the arguments are not checked.
        return CommonResponse.success();
    }

    /**
     * 审批后处理器
     * 可以做消息推送
     *
     * @param billId 单据id
     * @param state 单据状态
     * @param billTypeCode 单据类型code
     * @return 成功或异常标识
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Always succeeds; no follow-up action or message after approval.
        return CommonResponse.success();
    }

    /**
     * 弃权前处理器
     *
     * @param billId   单据id
     * @param state 单据状态
     * @param billTypeCode 单据类型code
     * @return 成功或异常标识
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Abstaining always succeeds; no precondition on state is enforced.
        return CommonResponse.success();
    }

    /**
     * 弃权后处理器
     * 可以做消息推送
     *
     * @param billId 单据id
     * @param state 单据状态
     * @param billTypeCode 单据类型code
     * @return 成功或异常标识
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Always succeeds, with nothing done after abstaining.
        return CommonResponse.success();
    }

}
