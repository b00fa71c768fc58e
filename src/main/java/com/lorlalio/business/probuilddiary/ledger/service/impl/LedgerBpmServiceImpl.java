/*
 * Implements the ICommonBusinessService workflow callbacks for ledger bills and is registered as
 * the Spring bean "ledger". After final approval, the callback reloads the LedgerEntity by its id.
 * When the new state is the committed state, it stamps the commit user and date from the session.
 * It then records the state description and an effective date, and saves the entity through
 * ILedgerService. The withdraw and abstain pre-checks both delegate to bpmBackCheck.
 */
package com.lorlalio.business.probuilddiary.ledger.service.impl;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerEntity;
import com.lorlalio.business.probuilddiary.ledger.service.ILedgerService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 本类为单据回调处理类，将单据审批状态，审批人员信息等信息返回单据
 */
@Service("ledger")
public class LedgerBpmServiceImpl implements ICommonBusinessService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    private final SessionManager sessionManager;

    private final IBillTypeApi billTypeApi;


    private final ILedgerService service;

    /**
     * Constructor injection: Spring supplies all three collaborators, and they stay final for the
     * bean's lifetime.
     */
    public LedgerBpmServiceImpl(SessionManager sessionManager, IBillTypeApi billTypeApi, ILedgerService service) {
        this.sessionManager = sessionManager;
        this.billTypeApi = billTypeApi;
        this.service = service;
    }

    /**
     * pkValue is the ledger id and billTypeCode is only logged. A missing ledger makes the
     * callback throw BusinessException instead of returning a failed CommonResponse.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long pkValue, Integer billState, String billTypeCode) {
        logger.info("终审审核完回调--start，billId={},state={},billTypeCode={}", pkValue, billState, billTypeCode);

        LedgerEntity entity = service.selectById(pkValue);
        if (entity == null) {
            throw new BusinessException("查询不到单据信息");
        }

        // The session user is read for every call but used only in the committed-state branch
        // below.
        UserContext userContext = sessionManager.getUserContext();
        // billState must be non-null because equals is called on it. Commit date and user fields
        // are filled only when the state equals COMMITED_STATE's code.
        if (billState.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())) {
            entity.setCommitDate(new Date());
            entity.setCommitUserId(userContext.getUserId());
            entity.setCommitUserCode(userContext.getUserCode());
            entity.setCommitUserName(userContext.getUserName());
        }
        BillStateEnum billstateenum = BillStateEnum.getEnumByStateCode(billState);
        entity.setBillStateName(billstateenum.getDescription());
        // The effective date is overwritten for every state passed in, not just the committed one.
        entity.setEffectiveDate(new Date());
        // Persists the commit stamps, state name and effective date in one save.
        service.saveOrUpdate(entity,false);
        logger.info("终审审核完回调--end");

        return CommonResponse.success("终审审核完回调成功");
    }

    /**
     * Shares bpmBackCheck with beforeAbstainingProcessor, so the withdraw and abstain pre-checks
     * behave identically.
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long pkValue, Integer billState, String billTypeCode) {
        return bpmBackCheck(pkValue, billState, billTypeCode);
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long pkValue, Integer billState, String billTypeCode) {
        return bpmBackCheck(pkValue, billState, billTypeCode);
    }

    /**
     * 撤回处理
     * @param pkValue
     * @param billState
     * @param billTypeCode
     * @return
     */
    private CommonResponse<String> bpmBackCheck(Long pkValue, Integer billState, String billTypeCode) {
        // The check succeeds whenever the ledger exists, whatever the state or bill type. An
        // unknown id throws BusinessException.
        LedgerEntity entity = service.selectById(pkValue);
        if (entity == null) {
            throw new BusinessException("查询不到单据信息");
        }


        return CommonResponse.success("单据撤回/弃审成功");
    }


}
