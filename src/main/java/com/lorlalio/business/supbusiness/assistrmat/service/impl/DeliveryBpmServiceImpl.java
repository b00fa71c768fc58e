/*
 * Provides the lifecycle hooks for the bean registered as assistrmatDelivery under the framework's
 * ICommonBusinessService interface. There is a before and an after hook for each of submit, the
 * two back paths, approval and abstaining. Each hook returns a fresh success response without
 * reading its arguments, so none of them can block a transition.
 */
package com.lorlalio.business.supbusiness.assistrmat.service.impl;

import com.lorlalio.business.supbusiness.assistrmat.service.IDeliveryService;
import com.lorlalio.business.supbusiness.assistrmat.service.IOrderDetailService;
import com.lorlalio.business.supbusiness.assistrmat.service.IOrderService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
* @Description 辅料中心发货单
*/
@Service("assistrmatDelivery")
public class DeliveryBpmServiceImpl implements ICommonBusinessService {
	
	private Logger logger = LoggerFactory.getLogger(this.getClass());
	
	@Autowired
	private IDeliveryService deliveryService;
	
	@Autowired
	private IOrderService orderService;
	
	@Autowired
	private IOrderDetailService orderDetailService;
	
	@Autowired
	private IBillTypeApi billTypeApi;

	/**
	 * Returns success whatever billId, state or billTypeCode hold.
	 */
	@Override
	public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	/**
	 * The back hooks, like the submit pair, make no checks, so this class never refuses a return
	 * to an earlier state.
	 */
	@Override
	public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	/**
	 * The sign argument does not affect the result either.
	 */
	@Override
	public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
		return CommonResponse.success();
	}

	/**
	 * The approval hooks return success both before and after, and write no state.
	 */
	@Override
	public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	/**
	 * The abstaining hooks likewise always return success.
	 */
	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}
}
