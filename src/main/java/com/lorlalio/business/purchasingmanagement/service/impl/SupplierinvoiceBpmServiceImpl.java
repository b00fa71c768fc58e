/*
 * Workflow callback bean named supplierinvoice whose only hook with an effect is
 * afterApprovalProcessor; all others return success untouched. After approval it loads the
 * supplier invoice by billId and walks its detail rows. Each row's distribution money is added to
 * the linked material acceptance's received total, that acceptance's outstanding amount is
 * recomputed, and the row's uncollected and received figures are set. Per row the acceptance is
 * saved before the row; the invoice is saved last with the state passed in.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.business.purchasingmanagement.bean.MaterialacceptanceEntity;
import com.lorlalio.business.purchasingmanagement.bean.SupplierinvoiceEntity;
import com.lorlalio.business.purchasingmanagement.bean.SupplierinvoicedetialEntity;
import com.lorlalio.business.purchasingmanagement.service.IMaterialacceptanceService;
import com.lorlalio.business.purchasingmanagement.service.ISupplierinvoiceService;
import com.lorlalio.business.purchasingmanagement.service.ISupplierinvoicedetialService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("supplierinvoice")
public class SupplierinvoiceBpmServiceImpl implements ICommonBusinessService {

	@Autowired
	private IBillTypeApi billTypeApi;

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

	/**
	 * Logs entry, the non-null list branch, each saved row and completion of the approval hook.
	 */
	private Logger logger = LoggerFactory.getLogger(getClass());

	@Override
	public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {

		return CommonResponse.success();
	}

	/**
	 * Loads the invoice with its details and saves the final bill state.
	 */
	@Autowired
	private ISupplierinvoiceService service;
	
	/**
	 * Holds the running received and not-received totals each detail row adds to.
	 */
	@Autowired
	private  IMaterialacceptanceService materialacceptanceService;
	
	/**
	 * Saves each detail row after its money fields are set.
	 */
	@Autowired
	private ISupplierinvoicedetialService supplierinvoicedetialService;

	@Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {

        return CommonResponse.success();
    }

    /**
     * state is copied to the invoice as given; billTypeCode is not read.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
    	
    	logger.info("---------进来啦--------");
    	
    	SupplierinvoiceEntity entity = service.selectById(billId);
    	
    	// A null detail list skips all row work; an empty one does the same, and both still reach
    	// the state update below.
    	if(entity.getSupplierinvoicedetialList()!=null) {
    		logger.info("---------不为空--------");
            for(SupplierinvoicedetialEntity temp : entity.getSupplierinvoicedetialList()){
            	// Re-read for every row, so rows sharing one acceptance stack: the second sees the
            	// first's saved total.
            	MaterialacceptanceEntity materialacceptanceEntity = materialacceptanceService.selectById(temp.getMaterialacceptanceId());
            	// Running total: received 300 plus distribution 200 becomes 500.
            	materialacceptanceEntity.setInvoiceReceived(
            			materialacceptanceEntity.getInvoiceReceived().add(temp.getDistributionMoney()));
            	// Must come after the add, since it reads the new total: total 1000 minus 500
            	// leaves 500 not received.
            	materialacceptanceEntity.setInvoiceNotReceived(
            			materialacceptanceEntity.getTotalAmount().subtract(materialacceptanceEntity.getInvoiceReceived()));
            	materialacceptanceService.updateById(materialacceptanceEntity);
            	
            	// Subtracts the acceptance's cumulative received total, not this row's amount:
            	// invoice money 800 minus 500 gives 300.
            	temp.setUncollectedMoney(temp.getInvoiceMoney().subtract(materialacceptanceEntity.getInvoiceReceived()));
            	// This row's own distribution, e.g. 200, not the accumulated figure.
            	temp.setReceivedMoney(temp.getDistributionMoney());
            	logger.info("---------已修改--------");
            	supplierinvoicedetialService.updateById(temp);
            }
    	}
    	// Set after every row has been processed, so the state change is the final write.
    	entity.setBillState(state);
    	service.updateById(entity);
    	logger.info("---------结束--------");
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
