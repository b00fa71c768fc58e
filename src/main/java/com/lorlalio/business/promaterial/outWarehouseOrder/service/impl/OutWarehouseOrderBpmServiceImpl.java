/*
 * Workflow callbacks for the out-warehouse order bill, registered under the bean name
 * outWarehouseOrder. Every hook returns an empty success, so none of them blocks a workflow step.
 * Only the after-approval hook touches data: it loads the order header through the order service,
 * stamps the current time as its approve time and saves it.
 */
package com.lorlalio.business.promaterial.outWarehouseOrder.service.impl;

import com.lorlalio.business.promaterial.outWarehouseOrder.bean.OutWarehouseOrderEntity;
import com.lorlalio.business.promaterial.outWarehouseOrder.service.IOutWarehouseOrderService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("outWarehouseOrder")
public class OutWarehouseOrderBpmServiceImpl implements ICommonBusinessService {

	private static final Logger logger = LoggerFactory.getLogger(OutWarehouseOrderBpmServiceImpl.class);

	@Autowired
	private IOutWarehouseOrderService service;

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
		OutWarehouseOrderEntity outWarehouseOrderEntity = service.selectById(billId);
		// When no order exists for this bill id, nothing is written but success is still returned,
		// so approval does not fail on a missing header.
		if (outWarehouseOrderEntity != null){
			// Uses the server clock at the moment the hook runs, so the stored time is when this
			// callback fired.
			outWarehouseOrderEntity.setApproveTime(new Date());
			service.updateById(outWarehouseOrderEntity);
		}
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}
}
