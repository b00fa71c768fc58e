/*
 * Spring bean named "plan" that supplies the six before/after hooks of ICommonBusinessService for
 * plan bills. Every hook returns success without side effects except beforeAbstainingProcessor,
 * which asks billTypeApi whether the bill is referenced elsewhere and turns a failed check into an
 * error response carrying the platform's message.
 */
package com.lorlalio.business.wzxt.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("plan")
public class PlanBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer flag, String type) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer flag, String type) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer flag, String type) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer flag, String type) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer flag, String type) {
        // Passes the bill type first and the bill id second, the reverse of this method's own
        // parameter order.
        CommonResponse<String> res = billTypeApi.checkQuote(type, id);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        // Only the success flag decides the outcome; on failure the platform's message is copied
        // into a new error response so the caller sees its reason.
        if(res.isSuccess()) {
            return CommonResponse.success();
        } else {
            return CommonResponse.error(res.getMsg());
        }
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer flag, String type) {
        return CommonResponse.success();
    }
}
