/*
 * Workflow callback for bills that lift a supplier exception. After final approval it loads the
 * bill, passes it as JSON to the shared supplier API's rmSupplierException call, logs the reply
 * and returns that reply as the hook's result. Abstaining is refused with an error, and the other
 * hooks come from ICommonBusinessService defaults.
 */
package com.lorlalio.business.suppliercn15.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.suppliercn15.bean.SupplierRemoveExceptionEntity;
import com.lorlalio.business.suppliercn15.service.ISupplierRemoveExceptionService;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <BR>
 * 供应商解除异常启动工作流service
 *
 */
@Service("supplierRemoveException")
public class SupplierRemoveExceptionBpmServiceImpl  implements ICommonBusinessService {
    @Autowired
    private IProSupplierApi supplierApi;
    @Autowired
    private ISupplierRemoveExceptionService service;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        SupplierRemoveExceptionEntity entity = service.selectById(billId);
        if(entity == null){
            // A missing bill returns an error before the remote call is made.
            return CommonResponse.error("供应商解除异常单据不存在");
        }
        // Unlike the disposal callback, this bill is neither changed nor saved. It is only
        // converted to a JSONObject for the API.
        CommonResponse<String> response = supplierApi.rmSupplierException(JSON.parseObject(JSONObject.toJSONString(entity)));
        logger.info("供应商解除异常 回调结果：{}", response.getData());
        return response;
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Returning an error here blocks abstaining for this bill type.
        return CommonResponse.error("不支持弃审");
    }
}
