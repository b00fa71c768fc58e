/*
 * Provides workflow callbacks, registered as bean "salary", for salary payment registration bills.
 * Only the two pre-withdrawal hooks, beforeHasBpmBack and beforeAbstainingProcessor, do real work.
 * Both delegate to bpmBackCheck, which asks the bill type platform API whether this bill is quoted
 * by another bill and turns a negative answer into an error response. Every other hook returns an
 * empty success response without reading its arguments.
 */
package com.lorlalio.business.profinance.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName: SalaryBpmServiceImpl
 * @Description: 工资发放登记BPM服务
 */
@Service("salary")
public class SalaryBpmServiceImpl implements ICommonBusinessService {

    /**
     * Platform client used only by bpmBackCheck to look up whether other bills reference this one.
     */
    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Logs the platform's raw answer in bpmBackCheck so a rejected withdrawal can be traced back
     * to the platform message.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Submit, approval and post-withdrawal hooks here all succeed unconditionally; the only
     * blocking logic sits in the pre-withdrawal and pre-abandon hooks further down.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer billState, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 系统运行时，如有校验是否能弃审/撤回的出错返回，请将该方法中，原判断逻辑的方法体置空
     *
     * @param id
     * @param billState
     * @return
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer billState, String billTypeCode) {
        //弃审/撤回前校验该单是否被其他单据引用
        return bpmBackCheck(id, billState, billTypeCode);
    }

    /**
     * Shares bpmBackCheck with beforeHasBpmBack, so both routes for undoing an approval apply the
     * same reference rule.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer billState, String billTypeCode) {
        //弃审/撤回前校验该单是否被其他单据引用
        return bpmBackCheck(id, billState, billTypeCode);
    }

    /**
     * 弃审/撤回前校验该单是否被其他单据引用
     *
     * @param id
     * @param billState
     * @param billTypeCode
     * @return
     */
    private CommonResponse<String> bpmBackCheck(Long id, Integer billState, String billTypeCode) {
        // The lookup is keyed only by the bill type code and bill id; the billState argument is
        // passed in but never consulted.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, id);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        // On failure the platform's own message is kept and a fixed suffix is appended, so the
        // caller sees why the bill is blocked as well as that unapproving is refused.
        if (!res.isSuccess()) {
            return CommonResponse.error(res.getMsg() + " 不能弃审！");
        }
        // Success carries a fixed confirmation text rather than the platform's message.
        return CommonResponse.success("弃审/撤回前校验回调成功！");
    }
}
