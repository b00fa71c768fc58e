/*
 * Handles the platform's workflow callbacks for tender-purchase bills, registered as the "tender"
 * bean. On submission it records the session user and time as committer. On final approval, inside
 * one transaction, it stamps the effective date, sets the parent project's tender flag to 1, saves
 * the tender and writes a ledger row that points at the tender card. Both abstaining hooks run a
 * quote check through the bill-type API; when no downstream bill quotes the tender, the check sets
 * the project's flag back to 0 and deletes the tender's ledger rows.
 */
package com.lorlalio.business.bid.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.bid.bean.TenderEntity;
import com.lorlalio.business.bid.service.IProjectService;
import com.lorlalio.business.bid.service.ITenderService;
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
import org.springframework.transaction.annotation.Transactional;

/**
 * 标书购买 BPM 后端处理
 *
 */
@Service("tender")
public class TenderBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private ITenderService service;

    @Autowired
    private IProjectService projectService;
    @Autowired
    private IProcessService processService;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success("标书购买，提交前回调成功");
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Reloads the tender and stamps the committer code, name and time from the session before
        // saving; the entity is used without a null check.
        TenderEntity entity = service.selectById(billId);
        //更新提交人and提交日期
        UserContext userContext = sessionManager.getUserContext();
        entity.setCommitDate(new Date());
        entity.setCommitUserCode(userContext.getUserCode());
        entity.setCommitUserName(userContext.getUserName());
        service.saveOrUpdate(entity, false);
        return CommonResponse.success("标书购买审批回调处理成功");
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // Unlike abstaining, withdrawal is not checked here, so the project's tender flag and the
        // ledger rows written at approval stay in place.
        return CommonResponse.success();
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

    /**
     * The flag update, the save and the ledger write share one Spring transaction, so a failure in
     * a later step also undoes the earlier ones when the call goes through the Spring proxy.
     */
    @Transactional
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        TenderEntity entity = service.selectById(billId);
        if (entity != null) {
            entity.setEffectiveDate(new Date());
        }
        // Committer fields change only when the state passed in equals the committed-state code.
        if (state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())) {
            //更新提交人and提交日期
            UserContext userContext = sessionManager.getUserContext();
            entity.setCommitDate(new Date());
            entity.setCommitUserCode(userContext.getUserCode());
            entity.setCommitUserName(userContext.getUserName());
        }
        //更新投标立项的标书标识为 1

        ProjectVO projectVO = new ProjectVO();
        // The tender's project id selects the project, and a tender flag of 1 marks it as having a
        // purchased tender; bpmBackCheck writes 0 to reverse this.
        projectVO.setId(entity.getProjectId());
        projectVO.setTenderFlag(1);
        projectService.updateBidStatus(projectVO);

        // The tender is saved before its ledger row is built from the same entity.
        service.saveOrUpdate(entity, false);
        saveProcess(entity, "标书购买", "tender/card");
        return CommonResponse.success("标书购买终审回调成功");
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // The before and after hooks both call bpmBackCheck, which has no transaction annotation,
        // so each undo step commits on its own.
        return bpmBackCheck(billId, state, billTypeCode);
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        TenderEntity entity = service.selectById(billId);
        //平台返回查询被引用情况
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        // An unsuccessful quote check blocks the withdrawal, and the tender's ledger rows and the
        // project's tender flag are kept.
        if (!res.isSuccess()) {
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
        }
        // The reset goes through the same updateBidStatus call as approval, using only the id and
        // the flag.
        ProjectVO projectVO = new ProjectVO();
        projectVO.setId(entity.getProjectId());
        projectVO.setTenderFlag(0);
        projectService.updateBidStatus(projectVO);
        //删除业务台账
        delProcess(entity.getId());
        return CommonResponse.success("弃审/撤回前校验回调成功！");
    }

    /**
     * 保存流程业务台账
     */
    private void saveProcess(TenderEntity entity, String billName, String frontendUrl) {
        // The ledger row's bill id is the tender id, while its project id, code and name come from
        // the tender's own project fields, so the row is filed under the parent project.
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
     * 删除流程业务台账
     */
    private void delProcess(Long billId) {
        // Deletes all ledger rows keyed by this bill id, which is the tender id that saveProcess
        // stored.
        LambdaQueryWrapper<ProcessEntity> l = new LambdaQueryWrapper<>();
        l.eq(ProcessEntity::getBillId, billId);
        processService.remove(l);
    }
}
