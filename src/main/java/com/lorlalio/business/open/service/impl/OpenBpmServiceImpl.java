/*
 * Handles the workflow callbacks for open bills and keeps the project's open flag and its process
 * rows in step with them. Final approval stamps and saves the bill, sets the column resolved from
 * ProjectEntity::getOpenFlag to effect and writes a process row for the open card page. Withdrawal
 * and abstaining share bpmBackCheck, which refuses while any win record exists for the project and
 * otherwise sets the flag to invalid and deletes the bill's process rows. The bill id is the key
 * that links a bill to its process rows.
 */
package com.lorlalio.business.open.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.bid.bean.ProjectEntity;
import com.lorlalio.business.bid.enums.EffectFlagEnum;
import com.lorlalio.business.bid.service.IProjectService;
import com.lorlalio.business.bid.utils.MybatisPlusColumnResolver;
import com.lorlalio.business.open.bean.OpenEntity;
import com.lorlalio.business.open.service.IOpenService;
import com.lorlalio.business.process.bean.ProcessEntity;
import com.lorlalio.business.process.service.IProcessService;
import com.lorlalio.business.win.bean.WinEntity;
import com.lorlalio.business.win.service.IWinService;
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
 *  开标记录流程扩展
 */
@Service("open")
public class OpenBpmServiceImpl implements ICommonBusinessService {
    /**
     * Source of the open bills; each callback loads its bill by billId and throws when none is
     * found.
     */
    private final IOpenService service;
    private final IProjectService projectService;
    private final IProcessService processService;
    /**
     * Queried only to check whether a win record already refers to the bill's project, which
     * blocks withdrawal.
     */
    private final IWinService winService;
    private final SessionManager sessionManager;
    private final IBillTypeApi billTypeApi;
    private final MybatisPlusColumnResolver mybatisPlusColumnResolver;
    private final Logger logger = LoggerFactory.getLogger(getClass());

    public OpenBpmServiceImpl(IOpenService service,
                              IProjectService projectService, IProcessService processService, IWinService winService,
                              SessionManager sessionManager, IBillTypeApi billTypeApi, MybatisPlusColumnResolver mybatisPlusColumnResolver) {
        this.service = service;
        this.projectService = projectService;
        this.processService = processService;
        this.winService = winService;
        this.sessionManager = sessionManager;
        this.billTypeApi = billTypeApi;
        this.mybatisPlusColumnResolver = mybatisPlusColumnResolver;
    }

    /**
     * Called once the final approval is done. A missing bill throws before any write, and a null
     * state fails on the equals call. The commit date and committer come from the session user
     * only for the committed state code, while the state name and effective date are updated for
     * every state. Writes go in this order: bill, project flag, process row.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("终审审核完回调--start，billId={},state={},billTypeCode={}", billId, state, billTypeCode);
        OpenEntity entity = service.selectById(billId);
        if (entity == null) {
            throw new BusinessException("查询不到单据信息");
        }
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
        // Marks the project's open stage as in effect; bpmBackCheck resets this same column to
        // INVALID.
        projectService.updateEffectFlag(entity.getProjectId(), columnResolver.columnToString(ProjectEntity::getOpenFlag), EffectFlagEnum.EFFECT.getCode());
        // Sets the fixed step name and card route stored for this bill among the process rows; the
        // row is found again by bill id when the bill is taken back.
        saveProcess(entity, "开标记录", "open/card");
        logger.info("终审审核完回调--end");
        return CommonResponse.success("终审审核完回调成功");
    }

    /**
     * Delegates to bpmBackCheck, as beforeAbstainingProcessor does, so both actions follow one
     * rule.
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
     * Returns an error response and leaves everything unchanged when at least one WinEntity row
     * has the bill's project id. If the list is empty, it resets the flag, deletes the process
     * rows and returns success. Example: a project with no win rows passes, and a single win row
     * for it blocks the action.
     */
    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        OpenEntity entity = service.selectById(billId);
        if (entity == null) {
            throw new BusinessException("查询不到单据信息");
        }
        LambdaQueryWrapper<WinEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(WinEntity::getProjectId, entity.getProjectId());
        List<WinEntity> entityList = winService.list(wrapper);
        if (CollectionUtils.isNotEmpty(entityList)) {
            return CommonResponse.error("当前单据已被中标登记引用，不能撤回/弃审！");
        }
        // The flag is reset before the process rows are deleted, and both steps run only after the
        // reference check has passed.
        MybatisPlusColumnResolver.ColumnResolver<ProjectEntity> columnResolver = mybatisPlusColumnResolver.create();
        projectService.updateEffectFlag(entity.getProjectId(), columnResolver.columnToString(ProjectEntity::getOpenFlag), EffectFlagEnum.INVALID.getCode());
        delProcess(entity.getId());
        return CommonResponse.success("单据撤回成功");
    }

    /**
     * Creates a new ProcessEntity without an id, fills it from the bill's id and project id, code
     * and name, then passes it to saveOrUpdate.
     */
    private void saveProcess(OpenEntity entity, String billName, String frontendUrl) {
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
     * Deletes the process rows that carry this bill id, which reverses what saveProcess wrote.
     */
    private void delProcess(Long billId) {
        LambdaQueryWrapper<ProcessEntity> l = new LambdaQueryWrapper<>();
        l.eq(ProcessEntity::getBillId, billId);
        processService.remove(l);
    }
}
