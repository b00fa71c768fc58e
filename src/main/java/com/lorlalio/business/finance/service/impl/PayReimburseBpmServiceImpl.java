/*
 * Workflow callbacks for reimbursement bills, registered as the payReimburse bean. The submit
 * hooks and the before-approval hook accept without checks, and after approval the bill's approve
 * time is stamped. Un-approval first requires the bill type API's checkQuote to succeed, then
 * resets the payment fields and pulls costs again for the bill.
 */
package com.lorlalio.business.finance.service.impl;

import com.lorlalio.business.finance.bean.PayReimburseEntity;
import com.lorlalio.business.finance.service.IPayReimburseService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("payReimburse")
public class PayReimburseBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());


    @Autowired
    private IPayReimburseService service;

    @Autowired
    private IBillTypeApi billTypeApi;


    /**
     * 提交前后回调方法
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Submission needs no check or write-back here, so both submit hooks only report success.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 审批前后回调方法
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Loads the bill by id, stamps the current time as its approve time and saves it before
        // logging.
        PayReimburseEntity entity = service.selectById(billId);
        // 审批完成时间
        entity.setApproveTime(new Date());
        service.saveOrUpdate(entity);
        logger.info("进入审批后回写--- entity:" + entity);

        return CommonResponse.success("回调处理成功！");
    }

    /**
     * 弃审前后回调方法
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // A failing checkQuote result blocks un-approval, and its message is passed back as the
        // error.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        if (res.isSuccess()) {
            return CommonResponse.success();
        } else {
            return CommonResponse.error(res.getMsg());
        }
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Un-approval clears the pay amount and approve time and sets pay status to 1. The entity
        // is saved before pullCost runs for the same bill id.
        PayReimburseEntity entity = service.selectById(billId);
        // 付款金额， 置空
        entity.setPayMny(null);
        // 付款状态
        entity.setPayStatus(1);
        // 审批时间
        entity.setApproveTime(null);
        service.saveOrUpdate(entity);
        logger.info("进入审批后回写--- entity:" + entity);

        // 拉取单据
        service.pullCost(billId);

        return CommonResponse.success("回调处理成功！");
    }

}
