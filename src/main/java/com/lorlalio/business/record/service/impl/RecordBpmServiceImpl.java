/*
 * Handles workflow callbacks for record bills and keeps the owning project and the process table
 * in step with each bill. After final approval it stamps and saves the record, marks the project's
 * record flag effective and writes a process row. Withdraw and abstain share one check: if the
 * bill type platform reports downstream references, the call is refused. Otherwise the project
 * flag turns invalid and the bill's process rows are deleted. The interface's defaults supply
 * every hook this class does not override.
 */
package com.lorlalio.business.record.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.lorlalio.business.bid.bean.ProjectEntity;
import com.lorlalio.business.bid.enums.EffectFlagEnum;
import com.lorlalio.business.bid.service.IProjectService;
import com.lorlalio.business.bid.utils.MybatisPlusColumnResolver;
import com.lorlalio.business.process.bean.ProcessEntity;
import com.lorlalio.business.process.service.IProcessService;
import com.lorlalio.business.record.bean.RecordEntity;
import com.lorlalio.business.record.service.IRecordService;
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

@Service("record")
public class RecordBpmServiceImpl implements ICommonBusinessService {

    private final IRecordService service;
    private final IProjectService projectService;
    private final IProcessService processService;
    private final SessionManager sessionManager;
    private final IBillTypeApi billTypeApi;
    private final MybatisPlusColumnResolver mybatisPlusColumnResolver;
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * All collaborators arrive by constructor injection, so each field is final and set once.
     */
    public RecordBpmServiceImpl(IRecordService service, IProjectService projectService, IProcessService processService, SessionManager sessionManager, IBillTypeApi billTypeApi, MybatisPlusColumnResolver mybatisPlusColumnResolver) {
        this.service = service;
        this.projectService = projectService;
        this.processService = processService;
        this.sessionManager = sessionManager;
        this.billTypeApi = billTypeApi;
        this.mybatisPlusColumnResolver = mybatisPlusColumnResolver;
    }

    /**
     * Throws BusinessException before any write when billId matches no record, and a null state
     * fails with NullPointerException at the equals check. Commit date and user are stamped only
     * when state equals the committed code; for any other code they keep their stored values.
     * State name and effective date are set on every call.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("终审审核完回调--start，billId={},state={},billTypeCode={}", billId, state, billTypeCode);
        RecordEntity entity = service.selectById(billId);
        if (null == entity) {
            throw new BusinessException("查询不到单据信息");
        }
        // Read on every call but used only inside the committed branch below.
        UserContext userContext = sessionManager.getUserContext();
        if (state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())) {
            entity.setCommitDate(new Date());
            entity.setCommitUserCode(userContext.getUserCode());
            entity.setCommitUserName(userContext.getUserName());
        }
        entity.setBillStateName(BillStateEnum.getEnumByStateCode(state).getDescription());
        entity.setEffectiveDate(new Date());
        service.saveOrUpdate(entity,false);
        // The resolver turns the getRecordFlag getter into its column name, so updateEffectFlag
        // sets only that flag column on the project named by the record's projectId.
        MybatisPlusColumnResolver.ColumnResolver<ProjectEntity> columnResolver =
                mybatisPlusColumnResolver.create();
        projectService.updateEffectFlag(entity.getProjectId(), columnResolver.columnToString(ProjectEntity::getRecordFlag),
                EffectFlagEnum.EFFECT.getCode());
        // The process row copies the bill id and project identity from the saved record, with a
        // fixed bill name and the record card page as its frontend URL.
        saveProcess(entity, "工程投标备案表", "record/card");
        logger.info("终审审核完回调--end");
        return CommonResponse.success("终审审核完回调成功");
    }

    /**
     * Withdraw and abstain both delegate to bpmBackCheck, so the two transitions obey the same
     * reference rule.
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
     * Throws when the record is missing. When checkQuote reports failure it returns an error
     * response and leaves the project flag and process rows untouched. Only after a successful
     * check does it set the flag to invalid and remove the process rows, undoing the two side
     * effects of afterApprovalProcessor. The record entity itself is not saved here.
     */
    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        RecordEntity entity = service.selectById(billId);
        if (null == entity) {
            throw new BusinessException("查询不到单据信息");
        }
        // 参数1：要查询的单据类型code，参数2：业务id;
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况：{}，----{}", res.isSuccess(), res.getMsg());
        if (!res.isSuccess()) {
            return CommonResponse.error("当前单据已被下游业务引用，不能撤回/弃审！");
        }
        MybatisPlusColumnResolver.ColumnResolver<ProjectEntity> columnResolver =
                mybatisPlusColumnResolver.create();
        projectService.updateEffectFlag(entity.getProjectId(), columnResolver.columnToString(ProjectEntity::getRecordFlag),
                EffectFlagEnum.INVALID.getCode());
        delProcess(entity.getId());
        return CommonResponse.success("单据撤回成功");
    }

    private void saveProcess(RecordEntity entity, String billName, String frontendUrl) {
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
     * Removes all process rows whose bill id matches, whether zero, one or many.
     */
    private void delProcess(Long billId) {
        LambdaQueryWrapper<ProcessEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(ProcessEntity::getBillId, billId);
        processService.remove(wrapper);
    }
}
