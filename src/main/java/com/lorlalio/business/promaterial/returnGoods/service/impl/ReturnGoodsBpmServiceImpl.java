/*
 * Workflow hooks for return goods bills, registered under the bean name returnGoods and
 * implementing ICommonBusinessService. Each before and after hook returns success without side
 * effects, except two. afterApprovalProcessor asks IReturnGoodsService to send the return goods
 * message for the approved bill. beforeAbstainingProcessor asks the platform bill type API whether
 * the bill is referenced and returns an error if so.
 */
package com.lorlalio.business.promaterial.returnGoods.service.impl;

import com.lorlalio.business.promaterial.returnGoods.service.IReturnGoodsService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("returnGoods")
public class ReturnGoodsBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IReturnGoodsService service;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Returns success without reading its id, state or bill code. The same holds for every hook
     * below that returns success directly.
     */
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer state, String billCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> afterSubmitProcessor(Long id, Integer state, String billCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeHasBpmBack(Long id, Integer state, String billCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> afterHasBpmBack(Long id, Integer state, String billCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeInApprovalBack(Long id, Integer state, String billCode, String nodeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> afterInApprovalBack(Long id, Integer state, String billCode, String taskId, Boolean isBpmStart, String nodeCode, Map<String, Object> variables) {
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer state, String billCode) {
        return CommonResponse.success();
    }

    /**
     * The CommonResponse from sendReturnGoodsMsg is not inspected, so this hook reports success
     * whatever that call returns. Only an exception thrown by it would change the outcome.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        //审批通过后发送退货消息
        service.sendReturnGoodsMsg(billId);
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer state, String billCode) {
        // checkQuote takes the bill code first and the id second. Its success flag and message are
        // logged before the decision is made.
        CommonResponse<String> res = this.billTypeApi.checkQuote(billCode, id);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        // A failed check is turned into an error saying the bill is referenced by downstream
        // business and its approval cannot be withdrawn. The platform's own message is only
        // logged, not returned.
        if (!res.isSuccess()) {
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
        }
        return CommonResponse.success();
    }

    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer state, String billCode) {
        return CommonResponse.success();
    }
}
