/*
 * Workflow hooks for authorization applications, found by the bean name authapply. Approval of an
 * application of type 2 writes each detail's authPermissionType onto the purchase plan detail
 * named by its sourceId. Withdrawal afterwards restores that column from plan_permission_type.
 * Before withdrawal, for any type, the referenced purchase plans are checked, and withdrawal is
 * refused if any has an abnormal status other than 1 or has been allocated. The remaining hooks
 * return success without work.
 */
package com.lorlalio.business.procurement.plan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.procurement.plan.bean.AuthapplyDetailEntity;
import com.lorlalio.business.procurement.plan.bean.AuthapplyEntity;
import com.lorlalio.business.procurement.plan.bean.PlanAllicateDetailEntity;
import com.lorlalio.business.procurement.plan.bean.PurchasePlanDetailEntity;
import com.lorlalio.business.procurement.plan.bean.PurchasePlanEntity;
import com.lorlalio.business.procurement.plan.service.IAuthapplyService;
import com.lorlalio.business.procurement.plan.service.IPlanAllicateDetailService;
import com.lorlalio.business.procurement.plan.service.IPurchasePlanDetailService;
import com.lorlalio.business.procurement.plan.service.IPurchasePlanService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName: 授权申请流程服务层类
 */
@Service("authapply")
public class AuthapplyBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Source of the application and the detail list read by the approval and withdrawal hooks.
     */
    @Autowired
    private IAuthapplyService service;

    @Autowired
    private IPurchasePlanService planService;

    @Autowired
    private IPurchasePlanDetailService planDetailService;

    @Autowired
    private IPlanAllicateDetailService planAllicateDetailService;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterInApprovalBack(Long id, Integer state, String billTypeCode, String taskId, Boolean isEnd, String sign, Map<String, Object> other) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer state, String billTypeCode) {
        AuthapplyEntity entity = service.selectById(id);
        // Only type "2" changes plan details. The literal comes first, so a null type simply
        // skips, and a null or empty detail list skips too.
        if("2".equals(entity.getAuthapplyType()) && CollectionUtils.isNotEmpty(entity.getAuthapplyDetailList())) {
            for (AuthapplyDetailEntity detailEntity : entity.getAuthapplyDetailList()) {
                LambdaUpdateWrapper<PurchasePlanDetailEntity> updateWrapper = new LambdaUpdateWrapper<>();
                // in with a single sourceId behaves as an equality match on the plan detail id.
                updateWrapper.in(PurchasePlanDetailEntity::getId,detailEntity.getSourceId());
                updateWrapper.set(PurchasePlanDetailEntity::getAuthPermissionType,detailEntity.getAuthPermissionType());
                // One update runs per detail, so three details produce three statements.
                planDetailService.update(updateWrapper);
            }
        }
        return CommonResponse.success();
    }


    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer state, String billTypeCode) {
        AuthapplyEntity entity = service.selectById(id);
        // With no details nothing is checked and withdrawal is allowed.
        if(CollectionUtils.isNotEmpty(entity.getAuthapplyDetailList())) {
            // The sourceBillId of each detail is taken as a purchase plan id; duplicates are kept,
            // which the in clause tolerates.
            List<String> planIds = entity.getAuthapplyDetailList().stream().map(AuthapplyDetailEntity::getSourceBillId).collect(Collectors.toList());
            LambdaQueryWrapper<PurchasePlanEntity> lambdachange= Wrappers.lambdaQuery();
            lambdachange.in(PurchasePlanEntity::getId, planIds);
            // Selects plans whose abnormalStatus differs from 1; under SQL rules a null status
            // does not match this test.
            lambdachange.ne(PurchasePlanEntity::getAbnormalStatus,1);
            List<PurchasePlanEntity> entityList=planService.list(lambdachange);
            if(CollectionUtils.isNotEmpty(entityList)){
                // A single such plan is enough to refuse.
                return CommonResponse.error("清单对应的采购计划存在异常状态，不允许弃审操作！");
            }
            //已分配不允许弃审
            LambdaQueryWrapper<PlanAllicateDetailEntity> lambdachange2= Wrappers.lambdaQuery();
            // Any allocation detail pointing at one of these plans means that plan has been
            // allocated.
            lambdachange2.in(PlanAllicateDetailEntity::getPlanId,planIds);
            List<PlanAllicateDetailEntity> detailEntityList= planAllicateDetailService.list(lambdachange2);
            if(CollectionUtils.isNotEmpty(detailEntityList)){
                return CommonResponse.error("清单对应的采购计划已被分配，不允许弃审操作！");
            }
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer state, String billTypeCode) {
        // Reloads the application so the same type and detail rules as approval decide which rows
        // are restored.
        AuthapplyEntity entity = service.selectById(id);
        if("2".equals(entity.getAuthapplyType()) && CollectionUtils.isNotEmpty(entity.getAuthapplyDetailList())) {
            for (AuthapplyDetailEntity detailEntity : entity.getAuthapplyDetailList()) {
                LambdaUpdateWrapper<PurchasePlanDetailEntity> updateWrapper = new LambdaUpdateWrapper<>();
                updateWrapper.in(PurchasePlanDetailEntity::getId,detailEntity.getSourceId());
                // Raw SQL copies plan_permission_type into auth_permission_type on the same row,
                // so a detail approved to 2 whose plan permission is 1 goes back to 1.
                updateWrapper.setSql(" auth_permission_type=plan_permission_type");
                planDetailService.update(updateWrapper);
            }
        }
        return CommonResponse.success();
    }
}
