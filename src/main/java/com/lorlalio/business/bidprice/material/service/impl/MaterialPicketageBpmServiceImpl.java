/*
 * Drives side effects of picketage bills through the picketage service at approval and abstaining.
 * After approval the bill is pushed and then a message is sent. Before abstaining, the contracts
 * referencing the bill are looked up by pricing type. Only if none exist is the push rolled back
 * and success returned. The remaining hooks return success without acting.
 */
package com.lorlalio.business.bidprice.material.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.bidprice.material.bean.MaterialPicketageEntity;
import com.lorlalio.business.bidprice.material.service.IMaterialInquiryService;
import com.lorlalio.business.bidprice.material.service.IMaterialPicketageService;
import com.lorlalio.business.bidprice.material.service.InquiryCommonService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("materialPicketage")
public class MaterialPicketageBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IMaterialPicketageService service;
    @Autowired
    private IMaterialInquiryService inquiryService;
    /**
     * Supplies the list of contracts that reference a given picketage bill.
     */
    @Autowired
    private InquiryCommonService inquiryCommonService;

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
     * The push runs first, so the message is sent only after pushPicketage returns without
     * throwing.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        //推式生效
        service.pushPicketage(billId);
        //发送消息
        service.sendMsg(billId);
        return CommonResponse.success();
    }


    /**
     * The rollback happens here in the before hook, and only after the reference check passes, so
     * a bill still referenced by any contract keeps its pushed results.
     */
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        //检查是否有被引用，有则不可撤回,
        MaterialPicketageEntity entity = service.selectById(billId);
        Integer pricingType = entity.getPricingType();
        //定价单类型,1-物资,2-租赁物资
        String inquiryType = pricingType == 1 ? "material" : "rmat";
        JSONObject jsonObject = inquiryCommonService.queryContractListByInquiry(null, billId, null, inquiryType);

        // The list is read from the "contractList" key, and a missing or empty value lets
        // withdrawal proceed. For example, one referencing contract with pricing type 1 returns
        // the material purchase contract message.
        if(ObjectUtil.isNotEmpty(jsonObject.get("contractList"))){
            List<JSONObject> list = (List<JSONObject>) jsonObject.get("contractList");
            if(CollectionUtils.isNotEmpty(list)){
                String msg = pricingType == 1 ? "材料定标被物资采购合同引用!" : "材料定标被周转材合同引用!";
                return CommonResponse.error(msg);
            }
        }
        //回推式
        service.rollBackPicketage(billId);
        return CommonResponse.success();
    }


    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
