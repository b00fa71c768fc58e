/*
 * Handles the platform's workflow callbacks for project bills, registered as the "project" bean.
 * On submission it stamps the current session user and time as committer. On final approval it
 * sets the effective date, marks any linked business opportunity as taken up by this project, and
 * writes ledger rows for both bills. Withdrawal and the abstaining hooks share bpmBackCheck, which
 * asks the bill-type API whether a downstream bill quotes this one; when none does, it reverses
 * the approval side effects. The remaining hooks return success without doing any work.
 */
package com.lorlalio.business.bid.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.bid.bean.BusinessEntity;
import com.lorlalio.business.bid.bean.ProjectEntity;
import com.lorlalio.business.bid.service.IBusinessService;
import com.lorlalio.business.bid.service.IProjectService;
import com.lorlalio.business.bid.vo.BusinessVO;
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
 * 投标立项 BPM 后端处理
 *
 */
@Service("project")
public class ProjectBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IProjectService service;

    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private IBusinessService businessService;

    @Autowired
    private IProcessService processService;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // No pre-submission checks are made, so submission is never blocked here.
        return CommonResponse.success("投标立项， 提交前回调成功");
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Reloads the bill and records the session user's code and name and the current time as
        // committer before saving; the bill must exist, because the entity is used without a null
        // check.
        ProjectEntity terminateEntity = service.selectById(billId);
        //更新提交人and提交日期
        UserContext userContext = sessionManager.getUserContext();
        terminateEntity.setCommitDate(new Date());
        terminateEntity.setCommitUserCode(userContext.getUserCode());
        terminateEntity.setCommitUserName(userContext.getUserName());
        service.saveOrUpdate(terminateEntity, false);
        return CommonResponse.success("投标中止审批回调处理成功");
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // Withdrawing an approved project goes through the same quote check and undo as
        // abstaining, so a project quoted downstream cannot be taken back.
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
        // The effective date is the moment final approval arrives, and it is written on every
        // approval callback.
        ProjectEntity entity = service.selectById(billId);
        if(entity!=null){
            entity.setEffectiveDate(new Date());
        }
        // Committer fields are refreshed only when the incoming state equals the committed-state
        // code; other states keep the values written at submission.
        if(state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())){
            //更新提交人and提交日期
            UserContext userContext = sessionManager.getUserContext();
            entity.setCommitDate(new Date());
            entity.setCommitUserCode(userContext.getUserCode());
            entity.setCommitUserName(userContext.getUserName());
        }
        // The linked opportunity gets refFlag 1 together with this project's id and bill code;
        // bpmBackCheck writes 0 with the same fields to undo it.
        if(entity.getBusinessId()!=null){
            BusinessVO vo = new BusinessVO();
            vo.setId(entity.getBusinessId());
            vo.setProjectCode(entity.getBillCode());
            vo.setProjectId(entity.getId());
            vo.setRefFlag(1);
            businessService.updateRefFlag(vo);

            // The opportunity is reloaded after its flag update and gets its own ledger row with
            // its card route, so the ledger lists both bills.
            BusinessEntity businessEntity = businessService.selectById(entity.getBusinessId());
            businessService.saveProcess(businessEntity,"商机登记","business/card");
        }
        // The project is saved before its ledger row is written; that row copies the id, bill code
        // and name from this same in-memory entity.
        service.saveOrUpdate(entity, false);
        saveProcess(entity,"投标立项","project/card");
        return CommonResponse.success("投标立项终审回调成功");
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Abstaining runs the check both before and after, so on success the undo steps run twice.
        return bpmBackCheck(billId, state, billTypeCode);
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    /**
     * Asks the platform whether a downstream bill quotes this one. An unsuccessful answer returns
     * an error that blocks the withdrawal, and the project, its ledger rows and its business
     * opportunity are then kept as they are.
     */
    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode){
        ProjectEntity entity = service.selectById(billId);
        //平台返回查询被引用情况
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode,billId);
        logger.info("平台返回查询被引用情况"+res.isSuccess()+"----"+res.getMsg());
        if (!res.isSuccess()){
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
        }
        if(entity.getBusinessId()!=null){
            BusinessVO vo = new BusinessVO();
            vo.setId(entity.getBusinessId());
            vo.setProjectCode(entity.getBillCode());
            vo.setProjectId(entity.getId());
            // Resetting the flag to 0 and removing the opportunity's ledger rows by its id mirrors
            // what afterApprovalProcessor set up.
            vo.setRefFlag(0);
            businessService.updateRefFlag(vo);
            businessService.delProcess(entity.getBusinessId());
        }
        //删除业务台账
        delProcess(entity.getId());
        return CommonResponse.success("弃审/撤回前校验回调成功！");
    }

    /**保存流程
     *
     */
    private void saveProcess(ProjectEntity entity,String billName,String frontendUrl){
        // A new ledger entity is built on each call without setting its id; both its bill id and
        // its project id are the project's own id.
        ProcessEntity processEntity = new ProcessEntity();
        processEntity.setBillId(entity.getId());
        processEntity.setBillName(billName);
        processEntity.setProjectId(entity.getId());
        processEntity.setProjectCode(entity.getBillCode());
        processEntity.setProjectName(entity.getProjectName());
        processEntity.setFrontendUrl(frontendUrl);
        processService.saveOrUpdate(processEntity);
    }


    /**删除流程
     *
     */
    private void delProcess(Long billId){
        // Removes every ledger row whose bill id equals the argument, however many there are.
        LambdaQueryWrapper<ProcessEntity> l = new LambdaQueryWrapper<>();
        l.eq(ProcessEntity::getBillId, billId);
        processService.remove(l);
    }
}
