/*
 * Approval workflow hooks for invoice ledger bills. A bill can be submitted only when it has
 * detail rows and invoice attachments. Approval pushes the bill to the supplier center and records
 * whether that worked, and un-approval is always refused. The other hooks return success without
 * doing anything.
 */
package com.lorlalio.business.zdssupbusiness.material.service.impl;

import com.lorlalio.business.zdssupbusiness.material.bean.MatInvoiceEntity;
import com.lorlalio.business.zdssupbusiness.material.cons.PlanConstant;
import com.lorlalio.business.zdssupbusiness.material.enums.BillPushStatusEnum;
import com.lorlalio.business.zdssupbusiness.material.service.IMatInvoiceService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("matInvoice")
public class MatInvoiceBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IMatInvoiceService matInvoiceService;
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // The bill is reloaded by id, so the checks see the stored child rows rather than anything
        // the client sent.
        MatInvoiceEntity matInvoiceEntity  = matInvoiceService.selectById(billId);
        if(CollectionUtils.isEmpty(matInvoiceEntity.getDetailList())){
            return  CommonResponse.error("操作失败，清单子表不能为空！");
        }

        if(CollectionUtils.isEmpty(matInvoiceEntity.getFileList())){
            return  CommonResponse.error("操作失败，请上传发票附件！");
        }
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
        // Details are checked again after approval because the push needs them; an error here is
        // returned to the workflow.
        MatInvoiceEntity entity = matInvoiceService.selectById(billId);
        if(CollectionUtils.isEmpty(entity.getDetailList())){
            return  CommonResponse.error("操作失败，清单子表不能为空！");
        }
        entity.setSignState(PlanConstant.CHECK_STATE_UN);
        // A null id from the push means it failed. Approval still returns success: the failure is
        // only recorded in billPushFlag, and sourceId is stored as null.
        Long sourceId = matInvoiceService.pushBillToSupCenter(entity);
        logger.info("获取推送供方结果--"+sourceId);
        if(sourceId == null){
            entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        }else{
            entity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
        }
        entity.setSourceId(sourceId);
        matInvoiceService.updateById(entity);

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Approved invoices cannot be un-approved; this error is returned for every bill.
        return CommonResponse.error("该单据不允许弃审！");

    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }


}
