/*
 * Implements the nine ICommonBusinessService hooks for one bill type. Submit, the two back paths,
 * approval and abstaining each return CommonResponse.success() right away, without a database call
 * and without reading billId, state or billTypeCode. Results do not depend on earlier calls, so
 * callers may invoke the hooks in any order or repeat them.
 */
package com.lorlalio.business.quality.dao.impl.bpm;

import com.lorlalio.business.quality.dao.ExpFeedbackBankDao;
import com.lorlalio.business.quality.dao.ExpFeedbackIssuedDetailDao;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The Spring bean name expFeedbackBank is the key by which this bean can be fetched from the
 * context.
 */
@Service("expFeedbackBank")
public class ExpFeedbackBankBpmServiceImpl implements ICommonBusinessService {

    private static final Logger log = LoggerFactory.getLogger(ExpFeedbackBankBpmServiceImpl.class);

    @Autowired
    private ExpFeedbackBankDao bankDao;

    @Autowired
    private ExpFeedbackIssuedDetailDao detailDao;

    /**
     * A success result here lets the submit go ahead whatever the bill contains.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * The sign argument of this back hook is accepted but never read.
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

    /**
     * The last hook, like the rest, ignores its arguments and returns success.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
