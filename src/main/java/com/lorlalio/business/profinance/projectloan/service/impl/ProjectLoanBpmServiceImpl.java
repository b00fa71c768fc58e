/*
 * Workflow callbacks for loan bills, registered as the bean named projectLoan. After final
 * approval the bill is reloaded, given its state name and a new effective date (plus committer
 * details for the committed state) and saved. Before a withdraw or abandon of approval, both hooks
 * share one check. That check refuses the action when the bill-type platform's quote check does
 * not succeed. A missing bill throws a BusinessException in either path.
 */
package com.lorlalio.business.profinance.projectloan.service.impl;

import com.lorlalio.business.profinance.projectloan.bean.ProjectLoanEntity;
import com.lorlalio.business.profinance.projectloan.service.IProjectLoanService;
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

@Service("projectLoan")
public class ProjectLoanBpmServiceImpl implements ICommonBusinessService {
    private final IProjectLoanService service;
    private final SessionManager sessionManager;
    private final IBillTypeApi billTypeApi;
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    public ProjectLoanBpmServiceImpl(IProjectLoanService service, SessionManager sessionManager, IBillTypeApi billTypeApi) {
        this.service = service;
        this.sessionManager = sessionManager;
        this.billTypeApi = billTypeApi;
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("终审审核完回调--start，billId={},state={},billTypeCode={}", billId, state, billTypeCode);
        ProjectLoanEntity entity = service.selectById(billId);
        if(entity == null){
            throw new BusinessException("查询不到单据信息");
        }
        UserContext userContext = sessionManager.getUserContext();
        // Committer date, code and name are filled only when the incoming state is the committed
        // state; for other states the stored committer fields are left as they were.
        if (state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())) {
            entity.setCommitDate(new Date());
            entity.setCommitUserCode(userContext.getUserCode());
            entity.setCommitUserName(userContext.getUserName());
        }
        // The stored state name comes from the enum entry matching the incoming state code, and
        // the effective date is reset to the current time on every call.
        entity.setBillStateName(BillStateEnum.getEnumByStateCode(state).getDescription());
        entity.setEffectiveDate(new Date());

        service.saveOrUpdate(entity, false);
        logger.info("终审审核完回调--end");
        return CommonResponse.success("终审审核完回调成功");
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        ProjectLoanEntity entity = service.selectById(billId);
        if(entity == null){
            throw new BusinessException("查询不到单据信息");
        }
        // An unsuccessful result from checkQuote is turned into an error response that blocks the
        // withdraw or abandon; a successful result lets it proceed without changing the bill.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况：{}，{}", res.isSuccess(), res.getMsg());
        if (!res.isSuccess()) {
            return CommonResponse.error("当前单据已被项目还款单引用，不能撤回/弃审！");
        }
        return CommonResponse.success("单据撤回/弃审成功");

    }

}
