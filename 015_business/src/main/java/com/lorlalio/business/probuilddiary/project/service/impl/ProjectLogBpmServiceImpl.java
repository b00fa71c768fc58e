/*
 * Workflow callbacks for project log bills. After submission, the bill is reloaded, stamped with
 * the session user and the current time as committer, given the display name of its new state, and
 * saved. After final approval it also gets an effective date and is copied into a ledger record
 * through the ledger service. Withdrawal and abandonment share one check that reads that effective
 * date: within seven days, the bill's ledger rows are deleted and the request is allowed; after
 * that, it is refused. Every callback throws a BusinessException when the bill id matches no
 * record.
 */
package com.lorlalio.business.probuilddiary.project.service.impl;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerEntity;
import com.lorlalio.business.probuilddiary.ledger.service.ILedgerService;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogEntity;
import com.lorlalio.business.probuilddiary.project.service.IProjectLogService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("projectLog")
public class ProjectLogBpmServiceImpl implements ICommonBusinessService {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    private final SessionManager sessionManager;

    private final IBillTypeApi billTypeApi;

    private final IProjectLogService service;

    private final ILedgerService ledgerService;

    public ProjectLogBpmServiceImpl(SessionManager sessionManager,
                                 IBillTypeApi billTypeApi,
                                 IProjectLogService service,
                                 ILedgerService ledgerService) {
        this.sessionManager = sessionManager;
        this.billTypeApi = billTypeApi;
        this.service = service;
        this.ledgerService = ledgerService;
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("提交完回调--start，billId={},state={},billTypeCode={}", billId, state, billTypeCode);
        ProjectLogEntity entity = service.selectById(billId);
        if (entity == null) {
            throw new BusinessException("查询不到单据信息");
        }
        // 记录提交人和提交时间
        UserContext userContext = sessionManager.getUserContext();
        // Commit time is the server clock when the callback runs, not a time supplied by the
        // workflow.
        entity.setCommitDate(new Date());
        entity.setCommitUserId(userContext.getUserId());
        entity.setCommitUserCode(userContext.getUserCode());
        entity.setCommitUserName(userContext.getUserName());
        entity.setBillStateName(BillStateEnum.getEnumByStateCode(state).getDescription());
        service.saveOrUpdate(entity, false);

        logger.info("提交完回调--end");
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("终审审核完回调--start，billId={},state={},billTypeCode={}", billId, state, billTypeCode);
        ProjectLogEntity entity = service.selectById(billId);
        if (entity == null) {
            throw new BusinessException("查询不到单据信息");
        }
        if (state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())) {
            // 记录提交人和提交时间
            UserContext userContext = sessionManager.getUserContext();
            entity.setCommitDate(new Date());
            entity.setCommitUserId(userContext.getUserId());
            entity.setCommitUserCode(userContext.getUserCode());
            entity.setCommitUserName(userContext.getUserName());
        }
        entity.setBillStateName(BillStateEnum.getEnumByStateCode(state).getDescription());
        // 记录生效日期
        entity.setEffectiveDate(new Date());
        service.saveOrUpdate(entity, false);
        // 同步日志信息到台账中
        syncLedger(entity);
        logger.info("终审审核完回调--end");
        return CommonResponse.success("终审审核完回调成功");
    }

    /**
     * Converts the log into a ledger entity through the ledger service and saves it. The field
     * mapping itself lives in the ledger service.
     */
    private void syncLedger(ProjectLogEntity entity) {
        LedgerEntity ledgerEntity = ledgerService.projectLogConvertToLedger(entity);
        ledgerService.saveOrUpdate(ledgerEntity, false);
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);

    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    /**
     * Only a bill with an effective date is time-limited and has ledger rows removed; a bill
     * without one passes with nothing deleted. Example: approved at 10:00 on day 1, the limit is
     * 10:00 on day 8. A request at 10:01 on day 8 is refused, while one at exactly 10:00 passes
     * because isAfter is strict.
     */
    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        ProjectLogEntity entity = service.selectById(billId);
        if (entity == null) {
            throw new BusinessException("查询不到单据信息");
        }
        if (entity.getEffectiveDate() != null) {
            // Both this conversion and LocalDateTime.now use the system default zone, so both
            // sides of the comparison are in the same local time.
            LocalDateTime effectiveDate = entity.getEffectiveDate().toInstant()
                    .atZone(ZoneId.systemDefault())
                    .toLocalDateTime();
            LocalDateTime afterSevenDays = effectiveDate.plusDays(7);
            LocalDateTime now = LocalDateTime.now();
            if (now.isAfter(afterSevenDays)) {
                throw new BusinessException("超出审批通过后的7天后，不支持撤回或弃审！");
            }
            // 删除台账中对应的数据
            ledgerService.deleteAllDataByProjectLogId(entity.getId());
            return CommonResponse.success("单据撤回/弃审成功");
        }
        return CommonResponse.success("单据撤回/弃审成功");
    }
}
