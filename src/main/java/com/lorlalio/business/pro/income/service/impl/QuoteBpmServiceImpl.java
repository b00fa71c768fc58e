/*
 * These are approval-workflow hooks for the quote header bill, registered as bean quote. Eight of
 * the nine hooks return success without reading their arguments, and only
 * beforeAbstainingProcessor does any work. It loads the bill through IQuoteService and refuses
 * withdrawal of approval while quotes on the same contract sit outside bill states 1 and 3, or
 * once the bill is marked replied. It then defers to the platform reference check through
 * IBillTypeApi and passes that outcome back.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.QuoteEntity;
import com.lorlalio.business.pro.income.service.IQuoteService;
import com.lorlalio.business.settle.api.ISettlementCenterDcDrwgrpInfoApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("quote")
public class QuoteBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IQuoteService service;

    /**
     * The logger is created per instance and is named after the runtime class.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private ISettlementCenterDcDrwgrpInfoApi iSettlementCenterDcDrwgrpInfoApi;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer businessState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer businessState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer businessState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer businessState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer businessState, String billTypeCode, String flowId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer businessState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer businessState, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * The checks run in a fixed order: the contract-wide state scan, then the reply flag, then the
     * platform call. The remote check is reached only when both local checks pass. Local failures
     * throw BusinessException, while a platform refusal comes back as an error response instead.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer businessState, String billTypeCode) {
        QuoteEntity entity = service.selectById(billId);

        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contractId", new Parameter("eq", entity.getContractId()));
        // For example, a contract whose quotes are in states 1, 3 and 2 yields one match and
        // blocks. The bill being withdrawn also belongs to that contract, so its own state counts
        // too.
        queryParam.getParams().put("bill_state", new Parameter("not_in", "1,3"));

        List<QuoteEntity> list = service.queryList(queryParam, false);
        if (CollectionUtils.isNotEmpty(list)) {
            throw new BusinessException("当前合同存在非审批通过态的对甲报量，不允许弃审!");
        }

        // The comparison starts from the constant, so a null replyStatus counts as not replied
        // instead of throwing.
        if (new Integer(1).equals(entity.getReplyStatus())) {
            throw new BusinessException("对甲报量已批复，不允许弃审!");
        }

        //调用平台反审核校验服务
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode,billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        // A new response is built either way, and on failure only the platform's message is
        // carried over.
        if (res.isSuccess()){
            return CommonResponse.success();
        }else{
            return CommonResponse.error(res.getMsg());
        }
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer businessState, String billTypeCode) {
        return CommonResponse.success();
    }


}
