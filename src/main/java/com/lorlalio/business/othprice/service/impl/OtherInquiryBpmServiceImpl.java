/*
 * Workflow callback bean for inquiry bills that keeps the inquiry's own inquiry state in step with
 * the approval flow. After final approval it moves the inquiry to the quotation state. Before a
 * withdrawal it runs the bill-type API's checkQuote and returns an error if that check fails.
 * After a withdrawal it resets the state to the default. All other hooks return success unchanged.
 */
package com.lorlalio.business.othprice.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.bidprice.consts.InquiryStateEnum;
import com.lorlalio.business.othprice.bean.OtherInquiryEntity;
import com.lorlalio.business.othprice.service.IOtherInquiryService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("otherInquiry")
public class OtherInquiryBpmServiceImpl implements ICommonBusinessService {

	public OtherInquiryBpmServiceImpl(){}

	@Autowired
	private IBillTypeApi billTypeApi;

	@Autowired
	private IOtherInquiryService otherInquiryService;

	@Override
	public CommonResponse<String> beforeSubmitProcessor(Long id, Integer billState, String billTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterSubmitProcessor(Long id, Integer billState, String billTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeHasBpmBack(Long id, Integer billState, String billTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterHasBpmBack(Long id, Integer billState, String billTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeInApprovalBack(Long id, Integer billState, String billTypeCode, String opinion) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeApprovalProcessor(Long id, Integer billState, String billTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterApprovalProcessor(Long id, Integer billState, String billTypeCode) {
		// If no inquiry exists for the id, the update is skipped and the hook still returns
		// success.
		OtherInquiryEntity entity = otherInquiryService.selectById(id);
		if (entity != null){
			// 更新询价单询价状态为"报价中"
			LambdaUpdateWrapper<OtherInquiryEntity> updateWrapper = new LambdaUpdateWrapper<>();
			// The wrapper matches one row by id and sets only the inquiry state column, so the
			// other stored fields are not rewritten.
			updateWrapper.eq(BaseEntity::getId, entity.getId());
			updateWrapper.set(OtherInquiryEntity::getInquiryState, InquiryStateEnum.QUOTATION_STATE.getCode());
			otherInquiryService.update(updateWrapper);
		}
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer billState, String billTypeCode) {
		// A failed check becomes an error response whose text is the fixed prefix followed by the
		// check's own message, so the caller learns the reason.
		CommonResponse<String> resp = billTypeApi.checkQuote(billTypeCode, id);
		if(!resp.isSuccess()){
			return CommonResponse.error("无法撤回！" + resp.getMsg());
		}
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long id, Integer billState, String billTypeCode) {
		// Same lookup and single-column update as afterApprovalProcessor, but the state goes back
		// to the default.
		OtherInquiryEntity entity = otherInquiryService.selectById(id);
		if (entity != null){
			// 更新询价单询价状态为"未询价"
			LambdaUpdateWrapper<OtherInquiryEntity> updateWrapper = new LambdaUpdateWrapper<>();
			updateWrapper.eq(BaseEntity::getId, entity.getId());
			updateWrapper.set(OtherInquiryEntity::getInquiryState, InquiryStateEnum.DEFAULT_STATE.getCode());
			otherInquiryService.update(updateWrapper);
		}
		return CommonResponse.success();
	}



	
}
