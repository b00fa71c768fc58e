/*
 * Workflow hooks for the result bill, registered as bean "result" under ICommonBusinessService,
 * whose before/after methods run around submit, return, approval and abstaining (withdrawing
 * approval). Most hooks simply return success. The hooks with logic load the ResultEntity by
 * billId and branch on purchaseShape: shape 4 links the result straight to an execute plan, and
 * any other shape reaches the plan through a purchase project. Approval stamps resultFlag 1 on the
 * linked records and abstaining writes 0 back to them, so a record added to one method usually
 * needs the mirror change in the other. Submit and approval check the plan or project state first,
 * and abstaining is refused while the bill is referenced downstream.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.procurement.perform.bean.ApproveEntity;
import com.lorlalio.business.procurement.perform.bean.CandidateEntity;
import com.lorlalio.business.procurement.perform.bean.ExpertExtractionEntity;
import com.lorlalio.business.procurement.perform.bean.PurchaseProjectEntity;
import com.lorlalio.business.procurement.perform.bean.ResultEntity;
import com.lorlalio.business.procurement.perform.bean.ReviewAnnounceEntity;
import com.lorlalio.business.procurement.perform.service.IApproveService;
import com.lorlalio.business.procurement.perform.service.ICandidateService;
import com.lorlalio.business.procurement.perform.service.IExpertExtractionService;
import com.lorlalio.business.procurement.perform.service.IPurchaseProjectService;
import com.lorlalio.business.procurement.perform.service.IResultService;
import com.lorlalio.business.procurement.perform.service.IReviewAnnounceService;
import com.lorlalio.business.procurement.plan.bean.ExecutePlanEntity;
import com.lorlalio.business.procurement.plan.service.IExecutePlanService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("result")
public class ResultBpmServiceImpl implements ICommonBusinessService{
    /**
     * Platform API, used only in beforeAbstainingProcessor to ask whether other bills still
     * reference this one.
     */
    @Autowired
    private IBillTypeApi billTypeApi;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Loads and saves the ResultEntity that billId names in every hook that has logic.
     */
    @Autowired
    private IResultService service;

    @Autowired
    private IPurchaseProjectService purchaseProjectService;
    @Autowired
    private IExecutePlanService executePlanService;
    @Autowired
    private IExpertExtractionService expertExtractionService;
    @Autowired
    private IApproveService approveService;
    @Autowired
    private ICandidateService candidateService;
    @Autowired
    private IReviewAnnounceService reviewAnnounceService;


    /**
     * Refuses submission when the source record is abnormal. For purchaseShape 4, the first detail
     * of the execute plan must have abnormalStatus 1. Otherwise the purchase project must have
     * businessState 1. Any other value returns an error response instead of success.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        ResultEntity entity = service.selectById(billId);
        // The null check runs first, so a result with no shape takes the purchase-project branch
        // rather than unboxing null in the comparison with 4.
        if (null != entity.getPurchaseShape() && 4 == entity.getPurchaseShape()){
            ExecutePlanEntity executePlanEntity = executePlanService.selectById(entity.getExecutePlanId());
            // A plan with no details passes, and only index 0 is inspected. For example, details
            // with abnormalStatus 1 then 2 pass because the first one is 1.
            if (CollectionUtils.isNotEmpty(executePlanEntity.getExecutePlanDetailList())){
                if (1 != (executePlanEntity.getExecutePlanDetailList().get(0).getAbnormalStatus())){
                    return CommonResponse.error("执行计划存在异常状态！");
                }
            }

        }else {
            PurchaseProjectEntity purchaseProjectEntity = purchaseProjectService.selectById(entity.getPurchaseProjectId());
            if (1 != (purchaseProjectEntity.getBusinessState())){
                return CommonResponse.error("采购方案存在异常状态！");
            }
        }

        return CommonResponse.success();
    }

    /**
     * Submit completion, both kinds of return and the approval pre-check need no work for a result
     * bill, so these hooks report success unchanged.
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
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
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId, Boolean isEnd, String sign, Map<String, Object> other) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * After approval, sets resultFlag 1 on the records linked to the result. For shape 4 only the
     * execute plan is flagged. For any other shape, the result, its purchase project, the
     * project's execute plan and the first expert-extraction, approve, review-announce and
     * candidate rows of that project are flagged, each saved separately.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        ResultEntity entity = service.selectById(billId);

        if (null != entity.getPurchaseShape() && 4 == entity.getPurchaseShape()){
            // The plan is queried by id through list, so an absent plan gives an empty list and is
            // skipped by the emptiness check.
            LambdaQueryWrapper<ExecutePlanEntity> planWrapper = Wrappers.lambdaQuery();

            planWrapper.eq(ExecutePlanEntity::getId, entity.getExecutePlanId());

            List<ExecutePlanEntity> planList = executePlanService.list(planWrapper);

            if (CollectionUtils.isNotEmpty(planList)){
                planList.get(0).setResultFlag(1);
                executePlanService.saveOrUpdate(planList.get(0));
            }
        }else {
            PurchaseProjectEntity purchaseProjectEntity = purchaseProjectService.selectById(entity.getPurchaseProjectId());
            // The state check applies only when state is 1 and comes before any save. For example,
            // state 1 with businessState 2 returns the error and leaves every record unchanged.
            if (1 == state && 1 != (purchaseProjectEntity.getBusinessState())){
                return CommonResponse.error("采购方案存在异常状态！");
            }
            entity.setResultFlag(1);
            service.saveOrUpdate(entity);

            purchaseProjectEntity.setResultFlag(1);
            purchaseProjectService.saveOrUpdate(purchaseProjectEntity);
            LambdaQueryWrapper<ExecutePlanEntity> planWrapper = Wrappers.lambdaQuery();

            // In this branch the plan id comes from the purchase project, not from the result.
            planWrapper.eq(ExecutePlanEntity::getId, purchaseProjectEntity.getExecutePlanId());

            List<ExecutePlanEntity> planList = executePlanService.list(planWrapper);

            if (CollectionUtils.isNotEmpty(planList)){
                planList.get(0).setResultFlag(1);
                executePlanService.saveOrUpdate(planList.get(0));
            }
            // The remaining records are matched on the result's purchaseProjectId. Only the first
            // row returned for each type is flagged; any further matches keep their old flag.
            LambdaQueryWrapper<ExpertExtractionEntity> expertExtractionWrapper = Wrappers.lambdaQuery();

            expertExtractionWrapper.eq(ExpertExtractionEntity::getPurchaseProjectId, entity.getPurchaseProjectId());

            List<ExpertExtractionEntity> expertExtractionList = expertExtractionService.list(expertExtractionWrapper);

            if (CollectionUtils.isNotEmpty(expertExtractionList)){
                expertExtractionList.get(0).setResultFlag(1);
                expertExtractionService.saveOrUpdate(expertExtractionList.get(0));
            }
            LambdaQueryWrapper<ApproveEntity> approveWrapper = Wrappers.lambdaQuery();

            approveWrapper.eq(ApproveEntity::getPurchaseProjectId, entity.getPurchaseProjectId());

            List<ApproveEntity> approveList = approveService.list(approveWrapper);

            if (CollectionUtils.isNotEmpty(approveList)){
                approveList.get(0).setResultFlag(1);
                approveService.saveOrUpdate(approveList.get(0));
            }
            LambdaQueryWrapper<ReviewAnnounceEntity> reviewAnnounceWrapper = Wrappers.lambdaQuery();

            reviewAnnounceWrapper.eq(ReviewAnnounceEntity::getPurchaseProjectId, entity.getPurchaseProjectId());

            List<ReviewAnnounceEntity> reviewAnnounceList = reviewAnnounceService.list(reviewAnnounceWrapper);

            if (CollectionUtils.isNotEmpty(reviewAnnounceList)){
                reviewAnnounceList.get(0).setResultFlag(1);
                reviewAnnounceService.saveOrUpdate(reviewAnnounceList.get(0));
            }
            LambdaQueryWrapper<CandidateEntity> candidateWrapper = Wrappers.lambdaQuery();

            candidateWrapper.eq(CandidateEntity::getPurchaseProjectId, entity.getPurchaseProjectId());

            List<CandidateEntity> candidateList = candidateService.list(candidateWrapper);

            if (CollectionUtils.isNotEmpty(candidateList)){
                candidateList.get(0).setResultFlag(1);
                candidateService.saveOrUpdate(candidateList.get(0));
            }
        }

        return CommonResponse.success();
    }

    /**
     * Guards abstaining by asking the platform whether the bill is referenced. A failed check
     * turns into a refusal message; a successful one lets abstaining continue.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        // Logs the platform's success flag and message so a refusal can be traced.
        logger.info("平台返回查询被引用情况" + res.isSuccess() +"----" + res.getMsg());
        if (!res.isSuccess()){
            return  CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
        }
        return CommonResponse.success();
    }

    /**
     * Undoes approval by writing resultFlag 0. Unlike approval, it clears the result itself in
     * both branches and performs no business-state check, so it proceeds whatever state the
     * project is in.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        ResultEntity entity = service.selectById(billId);
        entity.setResultFlag(0);
        service.saveOrUpdate(entity);

        // Shape 4 clears only the execute plan found by the result's own executePlanId.
        if (null != entity.getPurchaseShape() && 4 == entity.getPurchaseShape()){
            LambdaQueryWrapper<ExecutePlanEntity> planWrapper = Wrappers.lambdaQuery();

            planWrapper.eq(ExecutePlanEntity::getId, entity.getExecutePlanId());

            List<ExecutePlanEntity> planList = executePlanService.list(planWrapper);

            if (CollectionUtils.isNotEmpty(planList)){
                planList.get(0).setResultFlag(0);
                executePlanService.saveOrUpdate(planList.get(0));
            }
        }else {
            // Other shapes clear the purchase project, then the project's plan, then the first
            // expert-extraction, approve, review-announce and candidate rows, in the same order
            // approval set them.
            PurchaseProjectEntity purchaseProjectEntity = purchaseProjectService.selectById(entity.getPurchaseProjectId());
            purchaseProjectEntity.setResultFlag(0);
            purchaseProjectService.saveOrUpdate(purchaseProjectEntity);
            LambdaQueryWrapper<ExecutePlanEntity> planWrapper = Wrappers.lambdaQuery();

            planWrapper.eq(ExecutePlanEntity::getId, purchaseProjectEntity.getExecutePlanId());

            List<ExecutePlanEntity> planList = executePlanService.list(planWrapper);

            if (CollectionUtils.isNotEmpty(planList)){
                planList.get(0).setResultFlag(0);
                executePlanService.saveOrUpdate(planList.get(0));
            }
            LambdaQueryWrapper<ExpertExtractionEntity> expertExtractionWrapper = Wrappers.lambdaQuery();

            expertExtractionWrapper.eq(ExpertExtractionEntity::getPurchaseProjectId, entity.getPurchaseProjectId());

            List<ExpertExtractionEntity> expertExtractionList = expertExtractionService.list(expertExtractionWrapper);

            if (CollectionUtils.isNotEmpty(expertExtractionList)){
                expertExtractionList.get(0).setResultFlag(0);
                expertExtractionService.saveOrUpdate(expertExtractionList.get(0));
            }
            LambdaQueryWrapper<ApproveEntity> approveWrapper = Wrappers.lambdaQuery();

            approveWrapper.eq(ApproveEntity::getPurchaseProjectId, entity.getPurchaseProjectId());

            List<ApproveEntity> approveList = approveService.list(approveWrapper);

            if (CollectionUtils.isNotEmpty(approveList)){
                approveList.get(0).setResultFlag(0);
                approveService.saveOrUpdate(approveList.get(0));
            }
            LambdaQueryWrapper<ReviewAnnounceEntity> reviewAnnounceWrapper = Wrappers.lambdaQuery();

            reviewAnnounceWrapper.eq(ReviewAnnounceEntity::getPurchaseProjectId, entity.getPurchaseProjectId());

            List<ReviewAnnounceEntity> reviewAnnounceList = reviewAnnounceService.list(reviewAnnounceWrapper);

            if (CollectionUtils.isNotEmpty(reviewAnnounceList)){
                reviewAnnounceList.get(0).setResultFlag(0);
                reviewAnnounceService.saveOrUpdate(reviewAnnounceList.get(0));
            }
            LambdaQueryWrapper<CandidateEntity> candidateWrapper = Wrappers.lambdaQuery();

            candidateWrapper.eq(CandidateEntity::getPurchaseProjectId, entity.getPurchaseProjectId());

            List<CandidateEntity> candidateList = candidateService.list(candidateWrapper);

            if (CollectionUtils.isNotEmpty(candidateList)){
                candidateList.get(0).setResultFlag(0);
                candidateService.saveOrUpdate(candidateList.get(0));
            }

        }

        return CommonResponse.success();
    }
}
