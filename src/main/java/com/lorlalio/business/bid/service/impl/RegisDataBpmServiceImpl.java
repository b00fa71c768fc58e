/*
 * Holds the bill-state callbacks for registration data bills, registered as bean "regisData"; each
 * bill points at a project through projectId. Submit stamps the committer. Final approval sets the
 * effective date, sets the project's registration-data flag to 1, saves the bill and writes a
 * process ledger row. Withdrawal and both un-approval hooks share bpmBackCheck. If the bill-type
 * API reports a downstream reference, the action is refused with nothing changed. Otherwise the
 * project's flag is recomputed from its committed or passed registrations and the bill's ledger
 * rows are removed.
 */
package com.lorlalio.business.bid.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.bid.bean.RegisDataEntity;
import com.lorlalio.business.bid.service.IProjectService;
import com.lorlalio.business.bid.service.IRegisDataService;
import com.lorlalio.business.bid.vo.ProjectVO;
import com.lorlalio.business.process.bean.ProcessEntity;
import com.lorlalio.business.process.service.IProcessService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 报名资料 BPM 后端处理
 *
 */
@Service("regisData")
public class RegisDataBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IRegisDataService service;

    @Autowired
    private IProjectService projectService;



    @Autowired
    private IProcessService processService;

    /**
     * Performs no pre-submit validation.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success("报名资料， 提交前回调成功");
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Reloads the bill and records the current session user and time as the committer before
        // saving.
        RegisDataEntity terminateEntity = service.selectById(billId);
        //更新提交人and提交日期
        UserContext userContext = sessionManager.getUserContext();
        terminateEntity.setCommitDate(new Date());
        terminateEntity.setCommitUserCode(userContext.getUserCode());
        terminateEntity.setCommitUserName(userContext.getUserName());
        service.saveOrUpdate(terminateEntity, false);
        return CommonResponse.success("报名资料审批回调处理成功");
    }

    /**
     * Withdrawal shares the un-approval check and cleanup.
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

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
        // On final approval the effective date becomes the current time.
        RegisDataEntity entity = service.selectById(billId);
        if (entity != null) {
            entity.setEffectiveDate(new Date());
        }
        // Commit fields are restamped only when the incoming state is the committed state code.
        if (state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())) {
            //更新提交人and提交日期
            UserContext userContext = sessionManager.getUserContext();
            entity.setCommitDate(new Date());
            entity.setCommitUserCode(userContext.getUserCode());
            entity.setCommitUserName(userContext.getUserName());
        }
        //更新投标立项的报名资料标识为 1
        ProjectVO projectEntity = new ProjectVO();
        projectEntity.setId(entity.getProjectId());
        projectEntity.setRegistDataFlag(1);
        projectEntity.setMemo("add");
        projectService.updateBidStatus(projectEntity);
        service.saveOrUpdate(entity, false);
        // The ledger row is keyed by this bill's id but carries the project's id, code and name,
        // which groups it under the project.
        saveProcess(entity, "报名资料", "regisdata/card");
        return CommonResponse.success("报名资料终审回调成功");
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Un-approval runs the same check both before and after the state change.
        return bpmBackCheck(billId, state, billTypeCode);
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    /**
     * The quote result is checked first here, so a referenced bill leaves the project flag and the
     * ledger untouched.
     */
    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        RegisDataEntity entity = service.selectById(billId);
        //平台返回查询被引用情况
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        if (!res.isSuccess()) {
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
        }
        //按项目下已提交或已通过的报名资料重新计算报名资料标识
        ProjectVO projectEntity = new ProjectVO();
        projectEntity.setId(entity.getProjectId());
        projectEntity.setRegistDataFlag(1);
        projectEntity.setMemo("subtract");

        projectEntity.setSourceId(entity.getId());
        projectService.updateBidStatus(projectEntity);

        //删除业务台账
        delProcess(entity.getId());
        return CommonResponse.success("弃审/撤回前校验回调成功！");
    }

    /**
     * 保存流程
     */
    private void saveProcess(RegisDataEntity entity, String billName, String frontendUrl) {
        // Copies the project link fields from the bill so the ledger row groups under its project.
        ProcessEntity processEntity = new ProcessEntity();
        processEntity.setBillId(entity.getId());
        processEntity.setBillName(billName);
        processEntity.setProjectId(entity.getProjectId());
        processEntity.setProjectCode(entity.getProjectCode());
        processEntity.setProjectName(entity.getProjectName());
        processEntity.setFrontendUrl(frontendUrl);
        processService.saveOrUpdate(processEntity);
    }


    /**
     * 删除流程
     */
    private void delProcess(Long billId) {
        // Deletes by billId alone, so ledger rows of other bills under the same project remain.
        LambdaQueryWrapper<ProcessEntity> l = new LambdaQueryWrapper<>();
        l.eq(ProcessEntity::getBillId, billId);
        processService.remove(l);
    }
}
