/*
 * Updates stored balances when a transportation acceptance finishes approval. Every hook returns
 * success at once except afterApprovalProcessor. That hook writes the new bill state onto the
 * acceptance, resets its paid and invoiced balances to the full total, and sets its status from
 * the state. For state 3 it then adds up totalAmount over all acceptances of the same purchase
 * contract that have dr 0 and status 1, and stores the sum as the contract's shippingAmount.
 * TransporterpaymentBpmServiceImpl later adds payments on top of the zero amountPaid set here.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.purchasingmanagement.bean.PurchaseContractEntity;
import com.lorlalio.business.purchasingmanagement.bean.TransportationacceptanceEntity;
import com.lorlalio.business.purchasingmanagement.service.IPurchaseContractService;
import com.lorlalio.business.purchasingmanagement.service.ITransportationacceptanceService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("transportationacceptance")
public class TransportationacceptanceBpmServiceImpl implements ICommonBusinessService {

	@Autowired
	private IBillTypeApi billTypeApi;
	/**
	 * Used to load the approved acceptance, save it, and list its sibling acceptances by contract.
	 */
	@Autowired
	private ITransportationacceptanceService service;

	@Override
	public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String terminalType) {
		return CommonResponse.success();
	}


	@Override
	public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String terminalType) {
		return CommonResponse.success();
	}

	private Logger logger = LoggerFactory.getLogger(this.getClass());
	/**
	 * Used only for the state 3 branch, to load the purchase contract and save its recomputed
	 * shippingAmount.
	 */
	@Autowired
	private IPurchaseContractService purchaseContractService;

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

	/**
	 * The balance reset runs for every state and ignores earlier values. For example, totalAmount
	 * 500 gives amountPaid 0, amountNotPaid 500, invoiceReceived 0 and invoiceNotReceived 500,
	 * even if amountPaid was already non-zero.
	 */
	@Override
	public CommonResponse<String> afterApprovalProcessor(Long billid, Integer state, String code) {
		logger.info("---------进来啦--------");
		//审批流事件，审批流结束后修改单据状态
		TransportationacceptanceEntity entity = service.selectById(billid);
		entity.setBillState(state);
		//初始化已付、已收票金额，未付、未收票金额取总金额
		entity.setAmountPaid(new BigDecimal(0));
		entity.setInvoiceReceived(new BigDecimal(0));
		entity.setAmountNotPaid(entity.getTotalAmount());
		entity.setInvoiceNotReceived(entity.getTotalAmount());
		// State 3 gives status 1 and state 4 gives status 0. Any other state leaves status as it
		// was, while the bill state and balances are still overwritten.
		if(3==state){
			entity.setStatus(1);
		}else if(4==state){
			entity.setStatus(0);
		}
		// The acceptance is saved before the query below, so with state 3 its new status 1 is
		// already stored and it is counted in the contract total.
		service.updateById(entity);
		if(3==state){
			QueryWrapper<TransportationacceptanceEntity> transportationacceptanceEntityQueryWrapper = new QueryWrapper<>();
			transportationacceptanceEntityQueryWrapper.eq("purchasecontract_id",entity.getPurchasecontractId());
			transportationacceptanceEntityQueryWrapper.eq("dr",0);
			transportationacceptanceEntityQueryWrapper.eq("status",1);
			// The total is rebuilt from scratch on each call, so an acceptance whose status is no
			// longer 1 drops out of shippingAmount the next time any acceptance of that contract
			// reaches state 3.
			List<TransportationacceptanceEntity> transportationacceptanceEntities = service.list(transportationacceptanceEntityQueryWrapper);
			PurchaseContractEntity purchaseContractEntity = purchaseContractService.selectById(entity.getPurchasecontractId());
			BigDecimal amount = new BigDecimal(0);
			// Example: matching acceptances with totalAmount 100 and 250 give shippingAmount 350.
			// With no matches the sum stays 0.
			for(TransportationacceptanceEntity temp:transportationacceptanceEntities){
				amount = amount.add(temp.getTotalAmount());
			}
			purchaseContractEntity.setShippingAmount(amount);
			purchaseContractService.updateById(purchaseContractEntity);
		}
		logger.info("---------结束了--------");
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
