/*
 * Provides the workflow callbacks for the bid bond return bill. The workflow passes each hook the
 * bill id, its state and its bill type code, and the hook's response decides whether the action
 * goes ahead. Every hook here, including those for submit, rejection, in-approval return, approval
 * and withdrawal of approval, returns success without reading or changing any data. As a result,
 * this bill moves through all workflow steps with no extra checks and no side effects.
 */
package com.lorlalio.business.finance.service.impl;

import com.lorlalio.business.finance.service.IBidBondBackService;
import com.lorlalio.business.finance.service.IBidBondDealService;
import com.lorlalio.business.finance.service.IBidBondService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 投标保证金退还单 服务实现类
 *
 */
@Service("bidBondBack")
public class BidBondBackBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBidBondService bidBondService;
    @Autowired
    private IBidBondDealService bidBondDealService;
    @Autowired
    private IBidBondBackService bidBondBackService;

    /**
     * The bill is not loaded, so submission is never refused at this stage and no follow-up work
     * happens after it.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 驳回前校验回调
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // Returns success without looking at the bill, so a rejection is never blocked here.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * The extra sign argument is accepted but not examined, so it has no effect on the outcome.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

}
