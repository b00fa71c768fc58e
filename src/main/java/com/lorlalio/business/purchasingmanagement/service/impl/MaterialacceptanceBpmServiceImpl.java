/*
 * Updates a material acceptance bill after its approval step and, when the new state is 3,
 * recomputes the received totals on its purchase contract. Only afterApprovalProcessor does any
 * work; every other hook returns success unchanged. The bill is saved before the contract totals
 * are summed, so the query that follows sees this bill's new confirm status.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.purchasingmanagement.bean.MaterialacceptanceEntity;
import com.lorlalio.business.purchasingmanagement.bean.PurchaseContractEntity;
import com.lorlalio.business.purchasingmanagement.service.IMaterialacceptanceService;
import com.lorlalio.business.purchasingmanagement.service.IPurchaseContractService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("materialacceptance")
public class MaterialacceptanceBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IMaterialacceptanceService service;

    @Autowired
    private IPurchaseContractService purchaseContractService;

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

    /**
     * Exceptions from the services are not caught here, so success is returned only after every
     * write has gone through.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId,  Integer state, String billTypeCode) {
        logger.info("---------进来啦--------");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format = new SimpleDateFormat("yyyy-mm-").format(new Date());
        String date = format + "20";
        MaterialacceptanceEntity materialacceptanceEntity = service.selectById(billId);
        // The incoming workflow state is copied onto the bill itself.
        materialacceptanceEntity.setBillState(state);
        // State 3 sets confirmStatus to 1 and state 4 sets it to 0; any other state leaves
        // confirmStatus as it was.
        if (3 == state){
            materialacceptanceEntity.setConfirmStatus(1);
        }else if (4 == state){
            materialacceptanceEntity.setConfirmStatus(0);
        }
        // Payment and invoice progress is reset on every call: paid and received become zero, and
        // not paid and not received both become the total amount.
        materialacceptanceEntity.setAmountPaid(new BigDecimal(0));
        materialacceptanceEntity.setInvoiceReceived(new BigDecimal(0));
        materialacceptanceEntity.setAmountNotPaid(materialacceptanceEntity.getTotalAmount());
        materialacceptanceEntity.setInvoiceNotReceived(materialacceptanceEntity.getTotalAmount());
        service.updateById(materialacceptanceEntity);
        // Only state 3 recomputes the contract totals; after state 4 the contract keeps the totals
        // it already had.
        if(3 == state) {
            // Matches rows of the same contract with dr 0 and confirm_status 1, which includes
            // this bill because it was just saved with confirmStatus 1.
            QueryWrapper<MaterialacceptanceEntity> materialacceptanceEntityQueryWrapper = new QueryWrapper();
            materialacceptanceEntityQueryWrapper.eq("purchasecontract_id", materialacceptanceEntity.getPurchasecontractId());
            materialacceptanceEntityQueryWrapper.eq("dr", 0);
            materialacceptanceEntityQueryWrapper.eq("confirm_status", 1);
            PurchaseContractEntity purchaseContractEntity = purchaseContractService.selectById(materialacceptanceEntity.getPurchasecontractId());
            List<MaterialacceptanceEntity> materialacceptanceEntities = service.list(materialacceptanceEntityQueryWrapper);
            // Example: confirmed rows with totals of 100 and 250 and quantities of 2 and 5 give an
            // amount of 350 and a quantity of 7; an empty result sets both to zero.
            BigDecimal amount = new BigDecimal(0);
            BigDecimal quantity = new BigDecimal(0);
            for (MaterialacceptanceEntity temp : materialacceptanceEntities) {
                amount = amount.add(temp.getTotalAmount());
                quantity = quantity.add(temp.getAcceptanceQuantity());

            }
            // The sums replace the contract's receipt quantity and amount instead of being added
            // to them.
            purchaseContractEntity.setReceiptQuantity(quantity);
            purchaseContractEntity.setReceiptAmount(amount);
            purchaseContractService.updateById(purchaseContractEntity);
        }
        logger.info("---------结束了--------");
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
