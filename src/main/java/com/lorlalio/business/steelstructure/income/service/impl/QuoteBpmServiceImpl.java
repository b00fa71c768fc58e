/*
 * Supplies the approval-workflow hooks for quote bills and is registered as the Spring bean
 * "quote". Every hook returns CommonResponse.success() with no side effects except
 * beforeAbstainingProcessor. That hook loads the quote by billId through IQuoteService and queries
 * the other quotes on the same contract. It throws BusinessException to refuse withdrawing
 * approval when any of them is outside bill states 1 and 3, or when this quote's replyStatus is 1.
 * A refusal is signalled only by that exception, never by a failure response.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.bean.QuoteEntity;
import com.lorlalio.business.steelstructure.income.service.IQuoteService;
import com.lorlalio.framework.auth.session.SessionManager;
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
    /**
     * Quote data access; only beforeAbstainingProcessor uses it, to load the bill and to list the
     * quotes that share its contract.
     */
    @Autowired
    private IQuoteService service;

    @Autowired
    private SessionManager sessionManager;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * 提交前校验
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 提交后数据处理
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 处理前
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 处理后
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 审批中回退
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @param sign
     * @return
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    /**
     * 审批前处理
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 审批后处理
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 弃审前
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // billId must name an existing quote, because the entity is dereferenced below without a
        // null check and its contractId scopes the search for sibling quotes.
        QuoteEntity entity = service.selectById(billId);
        QueryParam queryParam = new QueryParam();
        // Matches quotes whose contractId equals this bill's; with the bill_state filter below,
        // the list holds only quotes on the same contract whose state is neither 1 nor 3.
        queryParam.getParams().put("contractId", new Parameter("eq",entity.getContractId()));
        // 排除已审批通过(1)和(3)状态的单据
        queryParam.getParams().put("bill_state", new Parameter("not_in","1,3"));
        List<QuoteEntity> list = service.queryList(queryParam, false);
        // A single match is enough to refuse: for example, one quote on the contract in state 2
        // blocks withdrawal even if every other quote is in state 1 or 3.
        if(CollectionUtils.isNotEmpty(list)){
            throw new BusinessException("当前合同存在非审批通过态的对甲报量，不允许弃审!");
        }
        // Calling equals on the literal keeps a null replyStatus from throwing, since null
        // compares false and the check passes; only a stored 1 blocks withdrawal, and this runs
        // only after the contract-wide check found no match.
        if(new Integer(1).equals(entity.getReplyStatus())){
            throw new BusinessException("对甲报量已批复，不允许弃审!");
        }
        return CommonResponse.success();
    }

    /**
     * 弃审结束
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
