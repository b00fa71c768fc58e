/*
 * Connects the picketage bill to the approval workflow's stage hooks. Most hooks return success at
 * once, so those stages go on unchanged. After approval, the picketage is pushed and a message is
 * sent. Before the abstaining stage, the picketage is rolled back. Both of these delegate to the
 * picketage service.
 */
package com.lorlalio.business.othprice.service.impl;

import com.lorlalio.business.othprice.bean.PicketageEntity;
import com.lorlalio.business.othprice.service.IOtherInquiryService;
import com.lorlalio.business.othprice.service.IPicketageService;
import com.lorlalio.business.othprice.service.OthInquiryCommonService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("picketage")
public class PicketageBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IPicketageService service;

    @Autowired
    private IOtherInquiryService inquiryService;

    @Autowired
    private OthInquiryCommonService inquiryCommonService;

    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Push runs before sendMsg, so if the push throws, the exception propagates, no message is
     * sent, and no success response is returned.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        service.pushPicketage(billId);
        service.sendMsg(billId);
        return CommonResponse.success();
    }

    /**
     * Loads the picketage and reads its pricing type, then rolls the bill back through the
     * service. An exception from the rollback propagates instead of becoming a failure response.
     */
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        PicketageEntity entity = service.selectById(billId);
        Integer pricingType = entity.getPricingType();
        String.valueOf(pricingType);
        service.rollBackPicketage(billId);
        return CommonResponse.success();
    }

    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

}
