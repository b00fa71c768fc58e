/*
 * Runs the approval-workflow hooks for out-store bills. Only three hooks do any work. After
 * approval, the bill is copied into an out record, saved, pushed to the supplier center, and the
 * push result is stored on the record. Abandoning approval before it happens is refused. After
 * approval is abandoned, the bill's push flag is reset, the linked out record is deleted, and a
 * successful earlier push is recalled. The class keeps no mutable state of its own beyond the
 * three injected beans.
 */
package com.lorlalio.business.zdssupbusiness.material.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.zdssupbusiness.material.bean.OutRecordEntity;
import com.lorlalio.business.zdssupbusiness.material.bean.OutRecordSubEntity;
import com.lorlalio.business.zdssupbusiness.material.bean.SupOutStoreEntity;
import com.lorlalio.business.zdssupbusiness.material.cons.PlanConstant;
import com.lorlalio.business.zdssupbusiness.material.enums.BillPushStatusEnum;
import com.lorlalio.business.zdssupbusiness.material.mapper.OutRecordMapper;
import com.lorlalio.business.zdssupbusiness.material.service.IOutRecordService;
import com.lorlalio.business.zdssupbusiness.material.service.ISupOutStoreService;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("supOutStore")
public class SupOutStoreBpmServiceImpl implements ICommonBusinessService {

	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private ISupOutStoreService service;

	@Autowired
	private IOutRecordService recordService;

	/**
	 * Used only to delete the linked out record when approval is abandoned.
	 */
	@Autowired
	private OutRecordMapper baseMapper;

	/**
	 * 提交前业务处理
	 *
	 * @param formId
	 * @param formType
	 * @param billCategoryCode
	 * @return
	 */
	@Override
	public CommonResponse<String> beforeSubmitProcessor(Long formId, Integer formType, String billCategoryCode) {
		return CommonResponse.success();
	}

	/**
	 * 提交后业务处理
	 *
	 * @param formId
	 * @param formType
	 * @param billCategoryCode
	 * @return
	 */
	@Override
	public CommonResponse<String> afterSubmitProcessor(Long formId, Integer formType, String billCategoryCode) {
		return CommonResponse.success();
	}

	/**
	 * 驳回前业务处理
	 *
	 * @param formId
	 * @param formType
	 * @param billCategoryCode
	 * @return
	 */
	@Override
	public CommonResponse<String> beforeHasBpmBack(Long formId, Integer formType, String billCategoryCode) {
		return CommonResponse.success();
	}

	/**
	 * 驳回后业务处理
	 *
	 * @param formId
	 * @param formType
	 * @param billCategoryCode
	 * @return
	 */
	@Override
	public CommonResponse<String> afterHasBpmBack(Long formId, Integer formType, String billCategoryCode) {
		return CommonResponse.success();
	}

	/**
	 * 审批中驳回前处理
	 *
	 * @param formId
	 * @param formType
	 * @param billCategoryCode
	 * @return
	 */
	@Override
	public CommonResponse<String> beforeInApprovalBack(Long formId, Integer formType, String billCategoryCode, String targetNodeCode) {
		return CommonResponse.success();
	}

	/**
	 * 审批前业务处理
	 *
	 * @param formId
	 * @param formType
	 * @param billCategoryCode
	 * @return
	 */
	@Override
	public CommonResponse<String> beforeApprovalProcessor(Long formId, Integer formType, String billCategoryCode) {
		return CommonResponse.success();
	}

	/**
	 * 审批后业务处理
	 *
	 * @param formId
	 * @param formType
	 * @param billCategoryCode
	 * @return
	 */
	@Override
	public CommonResponse<String> afterApprovalProcessor(Long formId, Integer formType, String billCategoryCode) {
		// The bill is reloaded by id, so the copy below is built from the stored bill.
		SupOutStoreEntity outStoreEntity = service.selectById(formId);


		//推送领料单
		pushToRecord(outStoreEntity);
		// Success is returned whatever the push result was; a failed push shows up only in the
		// record's push flag.
		return CommonResponse.success();
	}

	/**
	 * Builds the out record from the approved bill, saves it, pushes it, and then stores the push
	 * result on it.
	 */
	private void pushToRecord(SupOutStoreEntity outStoreEntity){
		// Matching properties are copied, including the detail list that the loop below walks.
		OutRecordEntity record = BeanMapper.map(outStoreEntity, OutRecordEntity.class);
		//来源id赋值
		record.setSourceId(outStoreEntity.getId());
		record.setSourceType(2);
		// 是否确认
		record.setConfirmState("0");
		//应签署
		record.setSignStatus(PlanConstant.SIGN_STATUS_YES);
		//生成领料单
		record.setSourceBillTypeCode("EJCBT202401000002");
		record.setSourceBillTypeName("领料出库");
		//审批状态设置
		record.setBillState(BillStateEnum.COMMITED_STATE.getBillStateCode());
		// Every copied detail row gets row state "add". The ids it reads are the ones the mapping
		// copied, because this loop runs before the save.
		for(OutRecordSubEntity detail : record.getOutStoreSubList()){
			detail.setSourceId(record.getId());
			detail.setSourceDetailId(detail.getId());

			detail.setRowState("add");
		}

		// The record is saved before the push, so the push and the later updateById both work on a
		// stored record.
		recordService.saveOrUpdate(record, false);
		//推送供方项目
		boolean pushFlag = recordService.pushBillToSupCenter(record);
		logger.info("获取推送供方结果--"+pushFlag);
		// false stores the not-pushed status and true stores the pushed status. updateById
		// persists the flag, and afterAbstainingProcessor reads it to decide whether to recall.
		if(!pushFlag){
			record.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
		}else{
			record.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
		}
		recordService.updateById(record);
	}

	/**
	 * 弃审前业务处理
	 *
	 * @param formId
	 * @param formType
	 * @param billCategoryCode
	 * @return
	 */
	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long formId, Integer formType, String billCategoryCode) {
		//不允许弃审
		return CommonResponse.error("该单据不允许弃审！");
	}

	/**
	 * 弃审后业务处理
	 *
	 * @param formId
	 * @param formType
	 * @param billCategoryCode
	 * @return
	 */
	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long formId, Integer formType, String billCategoryCode) {
		SupOutStoreEntity outStoreEntity = service.selectById(formId);
		LambdaUpdateWrapper<SupOutStoreEntity> updateWrapper = new LambdaUpdateWrapper<>();
		// `in` with a single id matches only this bill.
		updateWrapper.in(SupOutStoreEntity::getId, outStoreEntity.getId());
		// The bill goes back to not-pushed, the same state a fresh save gives it.
		updateWrapper.set(SupOutStoreEntity::getBillPushFlag, BillPushStatusEnum.未成功推送.getStatus());
		service.update(updateWrapper);

		QueryParam param = new QueryParam();
		// This matches the sourceId that pushToRecord set, so the result holds the out records
		// created from this bill.
		param.getParams().put("sourceId", new Parameter("eq", outStoreEntity.getId()));
		List<OutRecordEntity> list = recordService.queryList(param);
		// With no linked record, nothing is deleted or recalled, and the method returns success.
		if (CollectionUtils.isNotEmpty(list)) {
			// Only the first match is handled. It is reloaded by id to read its current push flag.
			OutRecordEntity record = recordService.selectById(list.get(0).getId());
			//弃审后删除领料单
			baseMapper.deleteOutStore(record.getId());
			// Only a record whose push succeeded is recalled from the supplier center.
			if (BillPushStatusEnum.推送成功.getStatus().equals(record.getBillPushFlag())) {
				CommonResponse<String> commonResponse = recordService.updatePushBill(record);
				logger.info("供方结果" + JSONObject.toJSONString(commonResponse));
				if (!commonResponse.isSuccess()) {
					// The supplier center's own message is passed on to the caller.
					return CommonResponse.error("弃审推送供方失败,错误信息：" + commonResponse.getMsg());
				}
			}
		}
		return CommonResponse.success();
	}

}
