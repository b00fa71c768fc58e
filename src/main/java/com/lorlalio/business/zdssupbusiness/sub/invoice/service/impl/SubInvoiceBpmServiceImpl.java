/*
 * Supplies the workflow hooks for the invoice bill registered under the bean name "subInvoice".
 * Submission is allowed only when the bill has detail rows. After approval, the bill is reloaded,
 * its sign state is reset, it is pushed to the supplier center, and the push outcome and returned
 * source id are saved. Withdrawing an approval is always refused, and every other hook simply
 * succeeds.
 */
package com.lorlalio.business.zdssupbusiness.sub.invoice.service.impl;

import com.lorlalio.business.zdssupbusiness.material.cons.PlanConstant;
import com.lorlalio.business.zdssupbusiness.material.enums.BillPushStatusEnum;
import com.lorlalio.business.zdssupbusiness.sub.invoice.bean.SubInvoiceEntity;
import com.lorlalio.business.zdssupbusiness.sub.invoice.service.ISubInvoiceService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName: 发票记录流程相关接口
 */
@Service("subInvoice")
public class SubInvoiceBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private ISubInvoiceService subInvoiceService;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        SubInvoiceEntity billData = subInvoiceService.selectById(billId);
        // Blocks submission when the loaded bill has an empty or null detail list.
        if (CollectionUtils.isEmpty(billData.getDetailList())) {
            return CommonResponse.error("操作失败，清单子表不能为空！");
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
        SubInvoiceEntity billData = subInvoiceService.selectById(billId);
        // Re-checks the detail rows after approval because the push below needs them. Returning an
        // error here skips the push and the save.
        if (CollectionUtils.isEmpty(billData.getDetailList())) {
            return CommonResponse.error("操作失败，清单子表不能为空！");
        }
        // The sign state is set before the push so that both the pushed data and the saved record
        // carry it.
        billData.setSignState(PlanConstant.CHECK_STATE_UN);
        Long sourceId = subInvoiceService.pushBillToSupCenter(billData);
        logger.info("获取推送供方结果--"+sourceId);
        // A null id from the push is recorded as a failed push. Either way the id is stored, so a
        // failure writes null into sourceId.
        if(sourceId == null){
            billData.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        } else {
            billData.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
        }
        billData.setSourceId(sourceId);
        // A single update persists the sign state, push flag and source id together. The hook
        // still reports success when the push failed, leaving the flag as the only record of it.
        subInvoiceService.updateById(billData);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // The error response stops the workflow from withdrawing approval of any invoice bill.
        return CommonResponse.error("该单据不允许弃审！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
