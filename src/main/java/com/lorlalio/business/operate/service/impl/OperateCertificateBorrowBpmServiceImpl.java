/*
 * Workflow callbacks for certificate borrow bills, registered as the Spring bean
 * "operateCertificateBorrow". That name is distinct from the CRUD service's
 * "operateCertificateBorrowService", so both beans can exist in the same package. Every hook, from
 * the submit, back and approval stages through abstaining, returns CommonResponse.success(). None
 * of them reads its arguments or keeps state between calls.
 */
package com.lorlalio.business.operate.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 证照借阅 发起人业务处理实现类
 */
@Service("operateCertificateBorrow")
public class OperateCertificateBorrowBpmServiceImpl implements ICommonBusinessService{

	@Autowired
	private IBillTypeApi billTypeApi;

	/**
	 * Returns success even when id or billState is null, so this hook puts no precondition on the
	 * bill.
	 */
	@Override
	public CommonResponse<String> beforeSubmitProcessor(Long id, Integer billState, String sign) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterSubmitProcessor(Long id, Integer billState, String sign) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeHasBpmBack(Long id, Integer billState, String sign) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterHasBpmBack(Long id, Integer billState, String sign) {
		return CommonResponse.success();
	}

	/**
	 * Takes an extra type argument beyond the other hooks, but ignores it like the rest.
	 */
	@Override
	public CommonResponse<String> beforeInApprovalBack(Long id, Integer billState, String sign, String type) { return CommonResponse.success();}

	@Override
	public CommonResponse<String> beforeApprovalProcessor(Long id, Integer billState, String sign) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterApprovalProcessor(Long id, Integer billState, String sign) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer billState, String sign) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long id, Integer billState, String sign) {
		return CommonResponse.success();
	}
}
