/*
 * Handles approval-workflow callbacks for win registration bills. When final approval completes,
 * it stamps the bill and writes the project's final bid status and effect flag. It also records a
 * process entry that points at the win card page. When a bill is taken back or abandoned, it
 * resets the project to bidding and deletes that bill's process entries. Both paths first load the
 * bill by id and throw a BusinessException if it is absent.
 */
package com.lorlalio.business.win.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.bid.bean.ProjectEntity;
import com.lorlalio.business.bid.enums.BidStatusEnum;
import com.lorlalio.business.bid.enums.EffectFlagEnum;
import com.lorlalio.business.bid.service.IProjectService;
import com.lorlalio.business.process.bean.ProcessEntity;
import com.lorlalio.business.process.service.IProcessService;
import com.lorlalio.business.win.bean.WinEntity;
import com.lorlalio.business.win.service.IWinService;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("win")
public class WinBpmServiceImpl implements ICommonBusinessService {

    private final IWinService service;
    private final IProjectService projectService;
    private final IProcessService processService;
    private final SessionManager sessionManager;
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    public WinBpmServiceImpl(IWinService service, IProjectService projectService, IProcessService processService, SessionManager sessionManager) {
        this.service = service;
        this.projectService = projectService;
        this.processService = processService;
        this.sessionManager = sessionManager;
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("终审审核完回调--start，billId={},state={},billTypeCode={}",billId,state,billTypeCode);
        WinEntity entity = service.selectById(billId);
        if (entity == null) {
            throw new BusinessException("查询不到单据信息");
        }
        // The user context is only read inside the committed-state branch, but it is fetched for
        // every state.
        UserContext userContext = sessionManager.getUserContext();
        // Commit date and user are stamped only when the incoming state equals the committed state
        // code. Other states keep any earlier commit data but still get a new state name and
        // effective date.
        if (state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())) {
            entity.setCommitDate(new Date());
            entity.setCommitUserCode(userContext.getUserCode());
            entity.setCommitUserName(userContext.getUserName());
        }
        entity.setBillStateName(BillStateEnum.getEnumByStateCode(state).getDescription());
        entity.setEffectiveDate(new Date());
        this.service.saveOrUpdate(entity, false);
        // 更新项目最终投标结果
        LambdaUpdateWrapper<ProjectEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(BaseEntity::getId, entity.getProjectId());
        // Only the exact string "0" yields the not-won status; any other value, such as "1" or
        // null, marks the project as won.
        updateWrapper.set(ProjectEntity::getBidStatus,
                "0".equals(entity.getBidWinFlag()) ? BidStatusEnum.未中标.getTypeName() : BidStatusEnum.中标.getTypeName());
        // The effect code marks the project's result as valid; the withdrawal path sets this flag
        // back to the invalid code.
        updateWrapper.set(ProjectEntity::getWinFlag, EffectFlagEnum.EFFECT.getCode());
        this.projectService.update(updateWrapper);
        // The process entry is keyed by the bill id, which is the same key that delProcess later
        // uses to remove it.
        saveProcess(entity, "中标登记", "win/card");
        logger.info("终审审核完回调--end");
        return CommonResponse.success("终审审核完回调成功");
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // Taking a bill back and abstaining share one rollback, so both leave the project in the
        // same state.
        return bpmBackCheck(billId, state, billTypeCode);
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    /**
     * The state and bill type code are accepted for the callback signature, but the rollback
     * depends only on the bill's project and id.
     */
    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        WinEntity entity = service.selectById(billId);
        if (entity == null) {
            throw new BusinessException("查询不到单据信息");
        }
        // 更新项目投标状态
        LambdaUpdateWrapper<ProjectEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(BaseEntity::getId, entity.getProjectId());
        // The status returns to bidding no matter which final result was written before.
        updateWrapper.set(ProjectEntity::getBidStatus,BidStatusEnum.投标中.getTypeName());
        updateWrapper.set(ProjectEntity::getWinFlag, EffectFlagEnum.INVALID.getCode());
        this.projectService.update(updateWrapper);
        delProcess(entity.getId());
        return CommonResponse.success("单据撤回成功");
    }

    /**
     * The project id, code and name are copied from the bill so the process entry can be tied to
     * its project as well as to the bill.
     */
    private void saveProcess(WinEntity entity, String billName, String frontendUrl) {
        ProcessEntity processEntity = new ProcessEntity();
        processEntity.setBillId(entity.getId());
        processEntity.setBillName(billName);
        processEntity.setProjectId(entity.getProjectId());
        processEntity.setProjectCode(entity.getProjectCode());
        processEntity.setProjectName(entity.getProjectName());
        processEntity.setFrontendUrl(frontendUrl);
        this.processService.saveOrUpdate(processEntity);
    }

    private void delProcess(Long billId) {
        LambdaQueryWrapper<ProcessEntity> l = new LambdaQueryWrapper<>();
        // Matching is on the bill id alone, so every process row recorded for this bill is removed
        // together.
        l.eq(ProcessEntity::getBillId, billId);

        this.processService.remove(l);
    }
}
