/*
 * Spring bean named rentTotalPlan that supplies bill-state hooks for total rent plans through
 * ICommonBusinessService. Every hook returns success without checks except
 * beforeAbstainingProcessor, which decides whether a plan may be rolled back. That method reads
 * the plan through rentTotalPlanService, then asks rentEquipmentPlanSubService for equipment plan
 * sub rows that point back at the plan's list rows.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentEquipmentPlanSubEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentTotalPlanEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentTotalPlanSubEntity;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentEquipmentPlanSubService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentTotalPlanService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("rentTotalPlan")
public class RentTotalPlanBpmServiceImpl implements ICommonBusinessService {

	@Autowired
	private IRentTotalPlanService rentTotalPlanService;

	@Autowired
	private IRentEquipmentPlanSubService rentEquipmentPlanSubService;

	/**
	 * The submit, approval-return and approval hooks add no checks of their own, so those
	 * transitions pass here unchanged.
	 */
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
	 * Rollback is refused when the plan's change status is 2 or when any of its list rows is
	 * referenced by a downstream equipment plan sub row; otherwise it succeeds.
	 */
	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		RentTotalPlanEntity totalPlanEntity = rentTotalPlanService.selectById(billId);
		if(totalPlanEntity.getChangeStatus() == 2){
			return CommonResponse.error("总计划变更中，不允许回退!");
		}
		//判断是否被下游单据引用
		List<RentTotalPlanSubEntity> subEntityList = totalPlanEntity.getTotalPlanSubList();
		// A null or empty list means nothing can be referenced, and returning early keeps the IN
		// query below from running with no ids.
		if(!CollectionUtils.isNotEmpty(subEntityList)){
			return CommonResponse.success();
		}
		// Example: list rows with ids 11 and 12 give source_id IN (11, 12) with dr = 0; one
		// matching equipment plan sub row is enough to block the rollback.
		List<Long> batchIds = subEntityList.stream().map(BaseEntity::getId).collect(Collectors.toList());
		QueryWrapper<RentEquipmentPlanSubEntity> query = new QueryWrapper<>();
		query.in("source_id", batchIds);
		query.eq("dr", 0);
		List<RentEquipmentPlanSubEntity> rentEquipmentPlanList = rentEquipmentPlanSubService.list(query);
		if(CollectionUtils.isNotEmpty(rentEquipmentPlanList)){
			return CommonResponse.error("清单被下游单据引用，不允许回退!");
		}
		return CommonResponse.success();
	}

	/**
	 * Nothing further is done once a rollback has happened.
	 */
	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}
}
