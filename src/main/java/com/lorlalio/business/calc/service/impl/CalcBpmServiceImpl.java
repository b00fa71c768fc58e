/*
 * Handles the workflow callbacks for calc bills and keeps the project's calc flag and its process
 * rows in step with each bill. On final approval, afterApprovalProcessor stamps and saves the
 * bill, marks the calc flag as in effect and records a process row that points to the calc card
 * page. Withdrawal and abstaining both go through bpmBackCheck, which undoes these two writes
 * unless a review already refers to the project. The two paths mirror each other: they share the
 * column resolved from ProjectEntity::getCalcFlag and use the bill id as the link to the
 * ProcessEntity rows.
 */
package com.lorlalio.business.calc.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.bid.bean.ProjectEntity;
import com.lorlalio.business.bid.enums.EffectFlagEnum;
import com.lorlalio.business.bid.service.IProjectService;
import com.lorlalio.business.bid.utils.MybatisPlusColumnResolver;
import com.lorlalio.business.calc.bean.CalcEntity;
import com.lorlalio.business.calc.service.ICalcService;
import com.lorlalio.business.process.bean.ProcessEntity;
import com.lorlalio.business.process.service.IProcessService;
import com.lorlalio.business.review.bean.ReviewEntity;
import com.lorlalio.business.review.service.IReviewService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 *  标前流程扩展
 */
@Service("calc")
public class CalcBpmServiceImpl implements ICommonBusinessService {
    /**
     * Source of the calc bills the callbacks act on; each callback loads its bill by the billId it
     * receives.
     */
    private final ICalcService service;
    private final IProjectService projectService;
    private final IProcessService processService;
    private final IReviewService reviewService;
    private final SessionManager sessionManager;
    private final IBillTypeApi billTypeApi;
    /**
     * Turns a ProjectEntity getter reference into its column name, so updateEffectFlag is told
     * which flag column to change without a hard-coded string.
     */
    private final MybatisPlusColumnResolver mybatisPlusColumnResolver;
    private final Logger logger = LoggerFactory.getLogger(getClass());

    public CalcBpmServiceImpl(ICalcService service,
                              IProjectService projectService, IProcessService processService, IReviewService reviewService,
                              SessionManager sessionManager, IBillTypeApi billTypeApi, MybatisPlusColumnResolver mybatisPlusColumnResolver) {
        this.service = service;
        this.projectService = projectService;
        this.processService = processService;
        this.reviewService = reviewService;
        this.sessionManager = sessionManager;
        this.billTypeApi = billTypeApi;
        this.mybatisPlusColumnResolver = mybatisPlusColumnResolver;
    }

    /**
     * Runs after the final approval step. A missing bill throws a BusinessException before
     * anything is written. state must not be null, because equals is called on it. The commit date
     * and committer are filled in only when state equals the committed code, while the state name
     * and effective date are set for every state. Writes happen in a fixed order: the bill first,
     * then the project flag, then the process row.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("终审审核完回调--start，billId={},state={},billTypeCode={}", billId, state, billTypeCode);
        CalcEntity entity = service.selectById(billId);
        if (entity == null) {
            throw new BusinessException("查询不到单据信息");
        }
        // Fetched on every call but read only in the committed branch.
        UserContext userContext = sessionManager.getUserContext();
        if (state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())) {
            entity.setCommitDate(new Date());
            entity.setCommitUserCode(userContext.getUserCode());
            entity.setCommitUserName(userContext.getUserName());
        }
        entity.setBillStateName(BillStateEnum.getEnumByStateCode(state).getDescription());
        entity.setEffectiveDate(new Date());
        service.saveOrUpdate(entity, false);
        MybatisPlusColumnResolver.ColumnResolver<ProjectEntity> columnResolver = mybatisPlusColumnResolver.create();
        // Sets the project's calc flag column to the EFFECT code; bpmBackCheck sets the same
        // column back to INVALID.
        projectService.updateEffectFlag(entity.getProjectId(), columnResolver.columnToString(ProjectEntity::getCalcFlag), EffectFlagEnum.EFFECT.getCode());
        // Records the approved bill as a process step with a fixed name and the front-end route of
        // its card; delProcess later finds this row again by the bill id.
        saveProcess(entity, "标前测算", "calc/card");
        logger.info("终审审核完回调--end");
        return CommonResponse.success("终审审核完回调成功");
    }

    /**
     * Withdrawal and abstaining share one rule through bpmBackCheck.
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    /**
     * Allows an approved calc bill to be taken back only while no ReviewEntity row exists for the
     * same project. If one or more rows exist, it returns an error response and changes nothing.
     * Otherwise it sets the calc flag to INVALID and removes the bill's process rows before
     * returning success. A missing bill throws instead of returning an error. Example: a project
     * with one review row gets the error; a project with none has its flag and process rows reset.
     */
    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        CalcEntity entity = service.selectById(billId);
        if (entity == null) {
            throw new BusinessException("查询不到单据信息");
        }
        LambdaQueryWrapper<ReviewEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(ReviewEntity::getProjectId, entity.getProjectId());
        List<ReviewEntity> entityList = reviewService.list(wrapper);
        if (CollectionUtils.isNotEmpty(entityList)) {
            return CommonResponse.error("当前单据已被投标文件评审引用，不能撤回/弃审！");
        }
        MybatisPlusColumnResolver.ColumnResolver<ProjectEntity> columnResolver = mybatisPlusColumnResolver.create();
        projectService.updateEffectFlag(entity.getProjectId(), columnResolver.columnToString(ProjectEntity::getCalcFlag), EffectFlagEnum.INVALID.getCode());
        delProcess(entity.getId());
        return CommonResponse.success("单据撤回成功");
    }

    /**
     * Builds a new ProcessEntity with no id set, copies the bill id and the project id, code and
     * name from the bill, and passes it to saveOrUpdate.
     */
    private void saveProcess(CalcEntity entity, String billName, String frontendUrl) {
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
     * Removes each process row whose bill id matches, which reverses saveProcess.
     */
    private void delProcess(Long billId) {
        LambdaQueryWrapper<ProcessEntity> l = new LambdaQueryWrapper<>();
        l.eq(ProcessEntity::getBillId, billId);
        processService.remove(l);
    }
}
