/*
 * Applies an approved transporter payment to the acceptances it pays for. Every hook returns
 * success untouched except afterApprovalProcessor. That hook walks the payment's detail rows and
 * adds each row's distributionMoney to the referenced acceptance's amountPaid. It then recomputes
 * the acceptance's unpaid remainder and fills in the row's received and uncollected figures.
 * Finally it stores the new bill state on the payment. The balances it builds on start from the
 * zero amountPaid and full amountNotPaid set when an acceptance is approved.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.business.purchasingmanagement.bean.TransportationacceptanceEntity;
import com.lorlalio.business.purchasingmanagement.bean.TransporterpaymentEntity;
import com.lorlalio.business.purchasingmanagement.bean.TransporterpaymentdetailEntity;
import com.lorlalio.business.purchasingmanagement.service.ITransportationacceptanceService;
import com.lorlalio.business.purchasingmanagement.service.ITransporterpaymentService;
import com.lorlalio.business.purchasingmanagement.service.ITransporterpaymentdetailService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("transporterpayment")
public class TransporterpaymentBpmServiceImpl implements ICommonBusinessService {

	@Autowired
	private IBillTypeApi billTypeApi;

	@Override
	public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String terminalType) {
		return CommonResponse.success();
	}


	@Override
	public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String terminalType) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String terminalType) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String terminalType) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String terminalType, String isInitiation) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeApprovalProcessor(Long id, Integer state, String code) {
		return CommonResponse.success();
	}

	private Logger logger = LoggerFactory.getLogger(this.getClass());
	@Autowired
	private ITransporterpaymentService service;
	@Autowired
	private ITransporterpaymentdetailService transporterpaymentdetailService;
	@Autowired
	private ITransportationacceptanceService transportationacceptanceService;

	/**
	 * The detail updates and the bill state write run whatever state is passed. amountPaid is
	 * increased rather than recomputed from all payments, so each call for the same bill adds its
	 * distributions again.
	 */
	@Override
	public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String code) {
		logger.info("---------进来啦--------");
		TransporterpaymentEntity entity = service.selectById(billId);
		// Rows come only from the list carried by the loaded payment. When that list is null, no
		// acceptance changes and only the bill state is saved.
		if(entity.getTransporterpaymentdetailList() != null){
			logger.info("---------不为空--------");
			for (TransporterpaymentdetailEntity temp:entity.getTransporterpaymentdetailList()){
				TransportationacceptanceEntity transportationacceptanceEntity = transportationacceptanceService.selectById(temp.getTransportationacceptanceId());
				// Example: totalAmount 1000, amountPaid 300 and distributionMoney 200 give
				// amountPaid 500, and the next line sets amountNotPaid to 500.
				transportationacceptanceEntity.setAmountPaid(temp.getDistributionMoney().add(transportationacceptanceEntity.getAmountPaid()));
				transportationacceptanceEntity.setAmountNotPaid(transportationacceptanceEntity.getTotalAmount().subtract(transportationacceptanceEntity.getAmountPaid()));
				// Each acceptance is saved before the next row loads its own. Two rows pointing at
				// the same acceptance therefore build on each other's amountPaid.
				transportationacceptanceService.updateById(transportationacceptanceEntity);
				// The row's uncollectedMoney copies the acceptance's remaining unpaid amount, 500
				// in the example. receivedMoney is only this row's share, 200, not the
				// acceptance's running total.
				temp.setUncollectedMoney(transportationacceptanceEntity.getTotalAmount().subtract(transportationacceptanceEntity.getAmountPaid()));
				temp.setReceivedMoney(temp.getDistributionMoney());
				logger.info("---------已修改--------");
				transporterpaymentdetailService.updateById(temp);
			}
		}
		entity.setBillState(state);
		service.updateById(entity);
		logger.info("---------结束--------");

		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer state, String code) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long id, Integer state, String code) {
		return CommonResponse.success();
	}
}
