/*
 * Adds deposit-payment logic to the approval workflow through three hooks. Final approval stamps
 * the bill's submitter, state name and effective date. It then switches the project's pay flag to
 * effective and writes a home-page to-do record for the bill. Withdrawal and abstaining share one
 * check, bpmBackCheck, which refuses while reviews, platform references or refund records depend
 * on the bill. Once that check passes, it resets the project's pay flag when no other live payment
 * remains and removes the bill's to-do records. Bill and project state move together, so the
 * approval and the withdrawal paths must stay mirror images.
 */
package com.lorlalio.business.pay.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.lorlalio.business.bid.bean.ProjectEntity;
import com.lorlalio.business.bid.enums.EffectFlagEnum;
import com.lorlalio.business.bid.service.IProjectService;
import com.lorlalio.business.bid.utils.MybatisPlusColumnResolver;
import com.lorlalio.business.pay.bean.PayEntity;
import com.lorlalio.business.pay.service.IPayService;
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
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 缴纳保证金 业务定制化接口实现类
 *
 */
@Service("pay")
public class PayBpmServiceImpl implements ICommonBusinessService {


    /**
     * Pay bill service, used to load the bill, save it and look for other live bills of the same
     * project.
     */
    private final IPayService service;

    private final IProjectService projectService;

    private final IProcessService processService;

    private final IReviewService reviewService;

    private final SessionManager sessionManager;

    private final IBillTypeApi billTypeApi;

    private final MybatisPlusColumnResolver mybatisPlusColumnResolver;

    public PayBpmServiceImpl(IPayService service, IProjectService projectService, IProcessService processService, IReviewService reviewService,
                             SessionManager sessionManager, IBillTypeApi billTypeApi, MybatisPlusColumnResolver mybatisPlusColumnResolver) {
        this.service = service;
        this.projectService = projectService;
        this.processService = processService;
        this.reviewService = reviewService;
        this.sessionManager = sessionManager;
        this.billTypeApi = billTypeApi;
        this.mybatisPlusColumnResolver = mybatisPlusColumnResolver;
    }

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Called after final approval. It throws when the bill id matches no row, so nothing is saved
     * for an unknown bill.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("终审审核完回调--start，billId={},state={},billTypeCode={}", billId, state, billTypeCode);
        PayEntity entity = service.selectById(billId);
        if (entity == null) {
            throw new BusinessException("查询不到单据信息");
        }
        // Read from the session before the state check. The submitter fields are filled only when
        // the incoming state equals the committed code, so other final states keep whatever
        // submitter the bill already had.
        UserContext userContext = sessionManager.getUserContext();
        //设置提交人、提交日期
        if (state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())) {
            entity.setCommitDate(new Date());
            entity.setCommitUserCode(userContext.getUserCode());
            entity.setCommitUserName(userContext.getUserName());
        }
        // The stored state name follows the state code the workflow passes in, not the bill's
        // previous state.
        entity.setBillStateName(BillStateEnum.getEnumByStateCode(state).getDescription());
        // The effective date is stamped on every final approval, whatever the state.
        entity.setEffectiveDate(new Date());
        service.saveOrUpdate(entity, false);

        ProjectEntity projectEntity = projectService.selectById(entity.getProjectId());
        // Flips the pay flag only when it is still the invalid code. A missing project skips this
        // update, but the to-do record below is still written.
        if (projectEntity != null && projectEntity.getPayFlag().equals(EffectFlagEnum.INVALID.getCode())) {
            // Derives the column name from the payFlag getter instead of a literal, so
            // updateEffectFlag targets the mapped column.
            MybatisPlusColumnResolver.ColumnResolver<ProjectEntity> columnResolver = mybatisPlusColumnResolver.create();
            projectService.updateEffectFlag(entity.getProjectId(),
                    columnResolver.columnToString(projectEntity2 -> projectEntity2.getPayFlag()),
                    EffectFlagEnum.EFFECT.getCode()
            );
        }
        //插入首页待办信息
        saveProcess(entity, "保证金缴纳", "pay/card");
        logger.info("终审审核完回调--end");
        return CommonResponse.success("终审审核完回调成功");
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // Withdrawal and abstaining run the same check and cleanup.
        return bpmBackCheck(billId, state, billTypeCode);
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    /**
     * Runs the refusal checks in a fixed order: reviews, then platform references, then refund
     * records. Each refusal returns before any project flag or to-do row is touched.
     */
    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        PayEntity entity = service.selectById(billId);
        if (entity == null) {
            throw new BusinessException("查询不到单据信息");
        }
        LambdaQueryWrapper<ReviewEntity> wrapper = new LambdaQueryWrapper<>();
        // Any review row of the same project blocks the bill, not only a review tied to this bill.
        wrapper.eq(ReviewEntity::getProjectId, entity.getProjectId());
        List<ReviewEntity> entityList = reviewService.list(wrapper);
        if (CollectionUtils.isNotEmpty(entityList)) {
            return CommonResponse.error("当前单据已被投标文件评审引用，不能撤回/弃审！");
        }
        // Asks the platform whether this bill type and id are quoted downstream. A non-success
        // result becomes a fixed refusal message rather than being passed through.
        CommonResponse<String> res = this.billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况：{}，----{}", res.isSuccess(), res.getMsg());
        if (!res.isSuccess()) {
            return CommonResponse.error("当前单据已被下游业务引用，不能撤回/弃审！");
        }
        // Relies on the loaded entity already carrying its refund record list; any entry blocks
        // the withdrawal.
        if (CollectionUtils.isNotEmpty(entity.getPayBackRecordList())) {
            return CommonResponse.error("当前单据有风险金退还记录，不能撤回/弃审！");
        }
        LambdaQueryWrapper<PayEntity> qw =  new LambdaQueryWrapper<>();
        // Counts only other bills of the same project that are committed or passed. For example,
        // with two passed bills A and B, withdrawing A finds B and leaves the flag effective.
        // Withdrawing B afterwards finds nothing live and resets the flag to invalid.
        qw.in(PayEntity::getBillState, Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
        qw.eq(PayEntity::getProjectId, entity.getProjectId());
        qw.ne(BaseEntity::getId, entity.getId());
        List<PayEntity> pays = this.service.list(qw);
        if (CollectionUtils.isEmpty(pays)) {
            MybatisPlusColumnResolver.ColumnResolver<ProjectEntity> columnResolver = mybatisPlusColumnResolver.create();
            projectService.updateEffectFlag(entity.getProjectId(),
                    columnResolver.columnToString(projectEntity -> projectEntity.getPayFlag()),
                    EffectFlagEnum.INVALID.getCode()
            );
        }
        //删除首页待办信息
        delProcess(entity.getId());
        return CommonResponse.success("单据撤回成功");
    }

    /**
     * Builds a to-do record pointing at the bill and its project, with the page path the front end
     * opens, and stores it through saveOrUpdate.
     */
    private void saveProcess(PayEntity entity, String billName, String frontendUrl) {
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
     * Removes all to-do rows whose bill id matches, not just one.
     */
    private void delProcess(Long billId) {
        LambdaQueryWrapper<ProcessEntity> l = new LambdaQueryWrapper<>();
        l.eq(ProcessEntity::getBillId, billId);
        processService.remove(l);
    }
}
