/*
 * Handles workflow callbacks for supplier exception disposal bills, registered under the bean name
 * "supplierException". On final approval it loads the bill, fills in an end time from the penalty
 * period when none is set, sends the bill to the supplier API, then saves it and returns the API
 * response. Requests to withdraw an approval are always refused.
 */
package com.lorlalio.business.suppliercn15.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.suppliercn15.bean.SupplierExceptionEntity;
import com.lorlalio.business.suppliercn15.service.ISupplierExceptionService;
import com.lorlalio.business.suppliercn15.utils.DateUtil;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <BR>
 * 供应商异常处置单启动工作流service
 *
 */
@Service("supplierException")
public class SupplierExceptionBpmServiceImpl  implements ICommonBusinessService {
    @Autowired
    private IProSupplierApi supplierApi;
    @Autowired
    private ISupplierExceptionService service;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        SupplierExceptionEntity entity = service.selectById(billId);
        if(entity == null){
            return CommonResponse.error("供应商异常处置单不存在");
        }
        // 计算异常结束时间
        if(entity.getExceptionEndTime() == null && entity.getPenaltyPeriod() != null){
            // Set only when no end time exists yet, so an end time already on the bill is kept.
            entity.setExceptionEndTime(DateUtil.monthAdd(new Date(), entity.getPenaltyPeriod()));
        }
        // The entity is serialized and re-parsed, so the API gets a JSONObject copy that includes
        // the newly computed end time.
        CommonResponse<String> response = supplierApi.disposeSupplier(JSON.parseObject(JSONObject.toJSONString(entity)));
        // Saved whatever the API response reports, which persists the computed end time.
        service.saveOrUpdate(entity, false);
        logger.info("供应商异常处置单终审审核完回调结果：{}", response.getData());
        return response;
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Refused for every bill without loading it.
        return CommonResponse.error("不支持弃审");
    }
}
