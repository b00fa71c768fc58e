/*
 * Blocks the abstaining step of a rent total plan, which the error messages call a rollback, in
 * two cases; every other hook simply returns success. beforeAbstainingProcessor loads the plan by
 * billId and refuses if its change status is 2. It also refuses if any of the plan's sub-rows is
 * referenced by a RentEquipmentPlanSubEntity whose source_id holds that sub-row id and whose dr is
 * 0.
 */
package com.lorlalio.business.rent.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.rent.bean.RentEquipmentPlanSubEntity;
import com.lorlalio.business.rent.bean.RentTotalPlanEntity;
import com.lorlalio.business.rent.bean.RentTotalPlanSubEntity;
import com.lorlalio.business.rent.service.IRentEquipmentPlanSubService;
import com.lorlalio.business.rent.service.IRentTotalPlanService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Only beforeAbstainingProcessor uses the two injected services; every other hook answers success
 * without reading them.
 */
@Service("rentTotalPlan")
public class RentTotalPlanBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IRentTotalPlanService rentTotalPlanService;
    @Autowired
    private IRentEquipmentPlanSubService rentEquipmentPlanSubService;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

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
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Precondition: billId names an existing plan, because the loaded entity is used without a
     * null check.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        RentTotalPlanEntity totalPlanEntity =  rentTotalPlanService.selectById(billId);
        // 不能回退校验
        if(totalPlanEntity.getChangeStatus() == 2){
            return CommonResponse.error("总计划变更中，不允许回退!");
        }
        // The sub-list is taken from the loaded entity; if it is null or empty, the reference
        // check is skipped and the rollback is allowed.
        List<RentTotalPlanSubEntity> subEntityList = totalPlanEntity.getTotalPlanSubList();
        if(CollectionUtils.isNotEmpty(subEntityList)){
            // Collects the ids of the total-plan sub-rows; for example, sub-rows 11 and 12 give
            // [11, 12], which becomes source_id IN (11, 12) in the query below.
            List<Long> batchIds = subEntityList.stream().map(BaseEntity::getId).collect(Collectors.toList());
            QueryWrapper<RentEquipmentPlanSubEntity> query = new QueryWrapper<>();
            query.in("source_id",batchIds);
            // Restricts the match to equipment sub-rows with dr equal to 0, so rows with any other
            // dr value do not block the rollback.
            query.eq("dr",0);
            List<RentEquipmentPlanSubEntity> rentEquipmentPlanList = rentEquipmentPlanSubService.list(query);
            // A single matching row is enough to refuse; how many rows match does not matter.
            if(CollectionUtils.isNotEmpty(rentEquipmentPlanList)){
                return CommonResponse.error("清单被下游单据引用，不允许回退!");
            }
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
