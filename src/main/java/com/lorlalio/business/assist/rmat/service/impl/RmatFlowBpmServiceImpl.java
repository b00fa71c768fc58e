/*
 * Holds the ICommonBusinessService callbacks for the rmatFlow bean, one for each bill stage named
 * in the comments above the methods. Every callback returns CommonResponse.success() and reads
 * none of its arguments, so nothing is checked or written here. The parameters are named state and
 * billTypeCode where the sibling classes use billType and cammandId, but their positions and types
 * follow the same interface methods.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Spring registers this instance as rmatFlow, so a by-name lookup of that string resolves to this
 * class.
 */
@Service("rmatFlow")
public class RmatFlowBpmServiceImpl implements ICommonBusinessService {

	// 单据提交前
	@Override
	public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode){
		return CommonResponse.success();
	}

	// 单据提交后
	@Override
	public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode){
		return CommonResponse.success();
	}

	// 单据回写工作流实例ID前
	@Override
	public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode){
		return CommonResponse.success();
	}

	// 单据回写工作流实例ID后
	@Override
	public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode){
		return CommonResponse.success();
	}

	// 单据撤回前
	@Override
	public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign){
		// The fourth argument, named sign here, is not read.
		return CommonResponse.success();
	}

	// 单据审核前
	@Override
	public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode){
		return CommonResponse.success();
	}

	// 单据审批后
	@Override
	public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode){
		return CommonResponse.success();
	}

	// 单据弃审前
	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode){
		return CommonResponse.success();
	}

	// 单据弃审后
	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode){
		return CommonResponse.success();
	}

}
