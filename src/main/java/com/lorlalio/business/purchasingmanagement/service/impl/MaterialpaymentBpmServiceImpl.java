/*
 * Handles the workflow hooks for material payment bills under the bean name "materialpayment".
 * Eight of the hooks return success and do nothing else. afterApprovalProcessor loads the payment
 * bill and moves each detail line's distributed amount onto the acceptance record that the line
 * points to. It then recomputes that record's unpaid remainder, copies the paid and remaining
 * figures back onto the line, and finally saves the caller's state on the bill. Within each line
 * the order of steps matters, because the remainder comes from the paid amount after it has been
 * increased.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.business.purchasingmanagement.bean.MaterialacceptanceEntity;
import com.lorlalio.business.purchasingmanagement.bean.MaterialpaymentEntity;
import com.lorlalio.business.purchasingmanagement.bean.MaterialpaymentdetailEntity;
import com.lorlalio.business.purchasingmanagement.service.IMaterialacceptanceService;
import com.lorlalio.business.purchasingmanagement.service.IMaterialpaymentService;
import com.lorlalio.business.purchasingmanagement.service.IMaterialpaymentdetailService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("materialpayment")
public class MaterialpaymentBpmServiceImpl implements ICommonBusinessService {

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

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {

        return CommonResponse.success();
    }

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IMaterialacceptanceService materialacceptanceService;

    @Autowired
    private IMaterialpaymentdetailService materialpaymentdetailService;

    /**
     * This is the payment bill's own service; the approval hook uses it to load the bill by billId
     * and to save the new state.
     */
    @Autowired
    private IMaterialpaymentService service;

    /**
     * Example: an acceptance record with a total of 1000 and 300 already paid gets a line
     * distributing 200, so amountPaid becomes 500 and amountNotPaid becomes 500, and the line's
     * uncollectedMoney is 500 and its receivedMoney is 200. Each call adds every line's amount
     * again, and nothing here checks whether the bill was applied before.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("---------进来啦--------");
        MaterialpaymentEntity entity = service.selectById(billId);
        // If the list is null the loop is skipped, but the bill state is still set and saved
        // below.
        if (entity.getMaterialpaymentdetailList() != null) {
            logger.info("---------不为空--------");
            for (MaterialpaymentdetailEntity temp : entity.getMaterialpaymentdetailList()) {

                MaterialacceptanceEntity materialacceptanceEntity = materialacceptanceService.selectById(temp.getMaterialacceptanceId());
                // This must run before the next line, because amountNotPaid is derived from the
                // amountPaid just updated.
                materialacceptanceEntity.setAmountPaid(temp.getDistributionMoney().add(materialacceptanceEntity.getAmountPaid()));
                materialacceptanceEntity.setAmountNotPaid(materialacceptanceEntity.getTotalAmount().subtract(materialacceptanceEntity.getAmountPaid()));
                materialacceptanceService.updateById(materialacceptanceEntity);

                // This is the same remainder as the acceptance record's, recomputed from its
                // updated totals.
                temp.setUncollectedMoney(materialacceptanceEntity.getTotalAmount().subtract(materialacceptanceEntity.getAmountPaid()));
                temp.setReceivedMoney(temp.getDistributionMoney());
                logger.info("---------已修改--------");
                materialpaymentdetailService.updateById(temp);
            }
        }
        // The bill takes the state passed in by the caller unchanged, and only after every line
        // has been saved.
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
