/*
 * Workflow callbacks for a person diary bill, each loading the bill through IPersonService and
 * failing if it is absent. Submission stamps the session user, the current time and the state
 * description. Final approval records the state description and an effective date, restamps the
 * commit data only for the committed state, then merges the bill into the project log. Withdrawal
 * and abandonment share one check: it blocks quoted bills and bills whose gathered project log is
 * committed, approving or passed; otherwise it removes the bill's data from the project log and
 * clears its gather flag.
 */
package com.lorlalio.business.probuilddiary.person.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.lorlalio.business.probuilddiary.person.bean.PersonEntity;
import com.lorlalio.business.probuilddiary.person.service.IPersonService;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogEntity;
import com.lorlalio.business.probuilddiary.project.service.IProjectLogService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.io.Serializable;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name "person", so anything resolving this ICommonBusinessService by
 * name has to use that exact string.
 */
@Service("person")
public class PersonBpmServiceImpl implements ICommonBusinessService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    private final SessionManager sessionManager;
    private final IBillTypeApi billTypeApi;
    private final IPersonService service;
    private final IProjectLogService projectLogService;

    public PersonBpmServiceImpl(SessionManager sessionManager, IBillTypeApi billTypeApi, IPersonService service, IProjectLogService projectLogService) {
        this.sessionManager = sessionManager;
        this.billTypeApi = billTypeApi;
        this.service = service;
        this.projectLogService = projectLogService;
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("提交完回调--start，billId={},state={},billTypeCode={}",
                billId, state, billTypeCode);
        // An absent bill aborts with a BusinessException before anything is changed; the other
        // callbacks and the withdrawal check load the bill the same way.
        PersonEntity entity = service.selectById(billId);
        if (entity == null) {
            throw new BusinessException("查询不到单据信息");
        }
        UserContext userContext = sessionManager.getUserContext();
        entity.setCommitDate(new Date());
        entity.setCommitUserId(userContext.getUserId());
        entity.setCommitUserCode(userContext.getUserCode());
        entity.setCommitUserName(userContext.getUserName());
        // The stored state name is the BillStateEnum description looked up by the incoming state
        // code.
        entity.setBillStateName(BillStateEnum.getEnumByStateCode(state).getDescription());
        service.saveOrUpdate(entity, false);
        logger.info("提交完回调--end");
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("终审审核完回调--start，billId={},state={},billTypeCode={}",
                billId, state, billTypeCode);
        PersonEntity entity = service.selectById(billId);
        if (entity == null) {
            throw new BusinessException("查询不到单据信息");
        }
        // Commit fields are restamped only when the final state is COMMITED_STATE, while the state
        // name and effective date below are set for every state.
        if (state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())) {
            UserContext userContext = sessionManager.getUserContext();
            entity.setCommitDate(new Date());
            entity.setCommitUserId(userContext.getUserId());
            entity.setCommitUserCode(userContext.getUserCode());
            entity.setCommitUserName(userContext.getUserName());
        }
        entity.setBillStateName(BillStateEnum.getEnumByStateCode(state).getDescription());
        entity.setEffectiveDate(new Date());
        service.saveOrUpdate(entity, false);
        // Runs after the save and is passed the same in-memory entity.
        this.syncProjectLog(entity);
        logger.info("终审审核完回调--end");
        return CommonResponse.success("终审审核完回调成功");
    }

    //同步到项目日志表
    private void syncProjectLog(PersonEntity entity){
        //是否存在项目日志表
        boolean personLogExist = projectLogService.hasProjectLog(entity.getProjectId(), entity.getInformantDate(), null);
        //项目日志数据处理
        projectLogService.personLogConvertToProjectLog(entity, personLogExist);
    }


    /**
     * Withdrawal and abandonment share bpmBackCheck, so any rule changed there applies to both.
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return this.bpmBackCheck(billId, state, billTypeCode);
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return this.bpmBackCheck(billId, state, billTypeCode);
    }

    // 根据逻辑，对单据的可撤回性进行判断
    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        PersonEntity entity = service.selectById(billId);
        if (entity == null) {
            throw new BusinessException("查询不到单据信息");
        }
        // A failed quote check returns an error response rather than throwing, and nothing is
        // deleted or saved on that path.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况：{}，{}", res.isSuccess(), res.getMsg());
        if (!res.isSuccess()) {
            return CommonResponse.error("当前单据已被项目还款单引用，不能撤回/弃审！");
        }
        //判断是否已经汇总到项目日志
        if (Boolean.TRUE.equals(entity.getGatherFlag())) {
            //项目日志关联单据
            LambdaQueryWrapper<ProjectLogEntity> lambdaQuery = Wrappers.lambdaQuery();
            // The log is matched on project id plus a fill date equal to the bill's informant
            // date, the same pair syncProjectLog checks when merging.
            lambdaQuery.eq(ProjectLogEntity::getProjectId, entity.getProjectId());
            lambdaQuery.eq(ProjectLogEntity::getFillDate, entity.getInformantDate());
            ProjectLogEntity projectLogEntity = projectLogService.getOne(lambdaQuery);
            // When no matching log is found, success is returned at once, which skips the cleanup
            // and the gather-flag reset below.
            if (null == projectLogEntity) {
                //项目日志被删除，不在进行校验，直接操作弃审
                return CommonResponse.success("单据撤回/弃审成功");
            } else {
                // Only these four log states block, and they throw instead of returning an error;
                // a log in any other state falls through to the cleanup.
                if (BillStateEnum.APPROVING_HAS_STATE.getBillStateCode().equals(projectLogEntity.getBillState())
                        || BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode().equals(projectLogEntity.getBillState())
                        || BillStateEnum.PASSED_STATE.getBillStateCode().equals(projectLogEntity.getBillState())
                        || BillStateEnum.COMMITED_STATE.getBillStateCode().equals(projectLogEntity.getBillState())
                ) {
                    throw new BusinessException("当前个人日志已汇总至项目日志，不允许撤回！");
                }
            }
        }
        // Reached when the bill was never gathered or its log is in a non-blocking state; the
        // gather flag is cleared only after the log data has been removed.
        projectLogService.deleteAllDataByPersonId(entity.getId(), entity.getProjectId(), entity.getInformantDate());
        entity.setGatherFlag(false);
        service.saveOrUpdate(entity, false);
        return CommonResponse.success("单据撤回/弃审成功");
    }

}
